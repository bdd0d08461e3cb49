/*
 * Extension helpers wrap byte streams as character readers and writers in the platform default
 * charset; the reading and writing helpers close the underlying stream when done.
 */
package com.jalsalio.net.ext

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer

fun InputStream.toReader(): Reader = InputStreamReader(this)

fun InputStream.toReadString(): String = toReader().use { it.readText() }

/**
 * Calls block once per line until readLine returns null at end of input, then closes this reader.
 */
fun Reader.readLines(block: (String) -> Unit) =
    BufferedReader(this).use { while (true) block(it.readLine() ?: break) }

fun OutputStream.toWriter(): Writer = OutputStreamWriter(this)

/**
 * Writes the strings in argument order, then closing flushes and closes this stream.
 */
fun OutputStream.toWriterString(vararg s: String) {
    toWriter().use { for (text in s) it.write(text) }
}
