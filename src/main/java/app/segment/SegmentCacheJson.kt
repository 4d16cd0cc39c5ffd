/*
 * Parses stored JSON text into a prepaid token, the mapped segment cache or the tooltip list, each
 * through convertToJavaObject with that type's serializer, and encodes a cache or a string list
 * back to text with the default Json instance.
 */
package app.segment

import app.callback2.convertToJavaObject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MappedSegmentMsisdn
import my.com.selmezo.hotlink.model.MicroserviceToken

// The segment cache and tooltip list are stored as JSON strings; unreadable text gives null.

fun String.getPrepaidToken(): MicroserviceToken? = convertToJavaObject(MicroserviceToken.serializer())

fun String.getMappedSegmentCache(): MappedSegmentMsisdn? = convertToJavaObject(MappedSegmentMsisdn.serializer())

/**
 * The parsed list is copied into an ArrayList so callers get a mutable list; a null parse stays
 * null through ?.let.
 */
fun String.getSegmentTooltipList(): ArrayList<String>? =
    convertToJavaObject(ListSerializer(String.serializer()))?.let { ArrayList(it) }

fun MappedSegmentMsisdn.represent(): String = Json.encodeToString(this)

fun List<String>.represent(): String = Json.encodeToString(this)
