/*
 * Holds version values and file path describing an incompatible-version error.
 */
package compat

data class IncompatibleVersionErrorData(val actualVersion: Any?, val compilerVersion: Any?, val languageVersion: Any?, val expectedVersion: Any?, val filePath: String)
