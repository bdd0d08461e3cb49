/*
 * Kotlin extensions that bridge byte streams and text using the platform default charset; every
 * helper except toReader and toWriter closes what it wraps once done.
 */
package com.example.updatemanager

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer

fun InputStream.toReader(): Reader {
    return InputStreamReader(this)
}

fun InputStream.toReadString(): String {
    return this.toReader().use { it.readText() }
}

fun Reader.readLines(block: (String) -> kotlin.Unit) {
    val bufferedReader: BufferedReader = BufferedReader(this)
    bufferedReader.use { _bufferedReader ->
        while (true) {
            // readLine returns null at end of input, which breaks the loop; each line reaches
            // block without its terminator.
            _bufferedReader.readLine()?.let { block(it) } ?: break
        }
    }
}

fun OutputStream.toWriter(): Writer {
    return OutputStreamWriter(this)
}

fun OutputStream.toWriterString(vararg s: String) {
    this.toWriter().use {
        s.forEach { str -> it.write(str) }
    }
}
