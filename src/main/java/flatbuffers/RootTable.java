/*
 * Reads a FlatBuffers root table from a ByteBuffer, which it switches to little-endian. The first
 * vtable slot is read as an int version and the second as a vector of Entry tables, with 0 or null
 * returned when a field is absent.
 */
package flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class RootTable extends Table {
    public static RootTable getRootAsTable(ByteBuffer _bb) { return initWithBuffer(_bb, new RootTable()); }
    public static RootTable initWithBuffer(ByteBuffer _bb, RootTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer position is the offset from there to the root table, so the table
        // starts at position plus that value.
        return (obj).initFrom(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }
    public RootTable initFrom(int _i, ByteBuffer _bb) {
        initAt(_i, _bb);
        return this;
    }
    public void initAt(int i, ByteBuffer bb) {
        reset(i, bb);
    }
    /**
     * Each vector element is a 4-byte offset, so element j sits at the vector start plus j*4 and
     * is followed indirectly into the reused Entry.
     */
    public Entry getEntry(Entry obj, int j) { int o = offset(6); return o != 0 ? obj.assign(indirect(vector(o) + j * 4), bb) : null; }
    public int getLength() { int o = offset(6); return o != 0 ? vectorLength(o) : 0; }
    public int getVersion() { int o = offset(4); return o != 0 ? bb.getInt(o + bbPos) : 0; }
}
