/*
 * Holds integer attribute arrays together with the index fields used to read each attribute's
 * position within them.
 */
package resources2;

// Attribute sets, each followed by the positions of its attributes within the set.
public abstract class ResourceIds {
    /**
     * Index 2 is the last slot of labelAttrs, which has three entries.
     */
    public static int labelAttrsItem2 = 2;
    /**
     * Fields without an initializer default to 0, the first position of their set, so idAttrsId
     * selects idAttrs[0].
     */
    public static int idAttrsId;
    public static int idAttrsItem1 = 1;
    public static int idAttrsItem2 = 2;
    public static int idAttrsItem3 = 3;
    public static int idAttrsItem4 = 4;
    public static int idAttrsItem5 = 5;
    public static int idAttrsItem6 = 6;
    public static int idAttrsItem7 = 7;
    public static int idAttrsItem8 = 8;
    public static int idAttrsItem9 = 9;
    public static int idAttrsItem10 = 10;
    /**
     * Defaults to 0, so it selects nameAttrs[0]; nameAttrsItem1 to nameAttrsItem3 cover the
     * remaining three entries.
     */
    public static int nameAttrsName;
    public static int nameAttrsItem1 = 1;
    public static int nameAttrsItem2 = 2;
    public static int nameAttrsItem3 = 3;
    /**
     * mixedAttrs has four entries; position 0 has no named field here, only 1 to 3.
     */
    public static int mixedAttrsItem1 = 1;
    public static int mixedAttrsItem2 = 2;
    public static int mixedAttrsItem3 = 3;
    /**
     * Defaults to 0, the only valid position in singleAttrs.
     */
    public static int singleAttrsItem0;
    public static int labelAttrsLabel;
    public static int labelAttrsId = 1;

    /**
     * Eleven entries, matching positions 0 to 10 named by the idAttrs fields above.
     */
    public static int[] idAttrs = new int[]{16842960, 2130969027, 2130969097, 2130969110, 2130969369, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969837};
    public static int[] nameAttrs = new int[]{16842755, 16843245, 2130968645, 2130969675};
    public static int[] mixedAttrs = new int[]{16844014, 2130968578, 2130969598, 2130970280};
    public static int[] singleAttrs = new int[]{2130969983};
    public static int[] labelAttrs = new int[]{16842753, 16842960, 2130969843};
}
