/*
 * Reads a version header and, only when it is compatible, the proto body after it, then returns
 * both; use closes the stream afterwards.
 */
@file:JvmName("VersionedStreamReader")

package app.metadata.version

import app.metadata.proto.ProtoBody
import app.protobuf.ExtensionRegistry
import java.io.InputStream

// The body is parsed only when the stream's version is compatible.
fun InputStream.readMetadata(): Pair<ProtoBody?, BinaryVersion> = use { stream ->
    val metadataVersion = BinaryVersion.read(stream)

    val data: ProtoBody? =
        if (metadataVersion.isCompatibleWithCurrent()) {
            // A fresh registry is built and filled on every call before parsing.
            val extensionRegistryLite = ExtensionRegistry.newInstance()
            ExtensionRegistryInitializer.register(extensionRegistryLite)
            ProtoBody.read(stream, extensionRegistryLite)
        } else null

    data to metadataVersion
}
