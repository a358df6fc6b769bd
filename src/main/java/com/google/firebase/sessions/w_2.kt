/*
 * Bundles many unrelated single-method interfaces into one object, and the integer [a] picks the
 * branch each call takes. File operations from java.nio and Commons IO, registrar factory calls,
 * reader creation, pattern matching and task continuation all dispatch on that code. Each call
 * reads only [a] and its own arguments, so calls share no state. The companion runs a raw Binder
 * transaction against a health data service proxy.
 */
package com.google.firebase.sessions

import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import container.DependencyContainer
import factory.DependencyFactory
import frames.FrameFilter
import handlers.SourceHandler
import health.DataService
import health.DataServiceProxy
import media.Reader
import media.ReaderFactory
import parser.StreamParser
import reader.StreamReader
import sources.ValueSource
import tokens.TokenResult

import java.io.File
import java.nio.file.CopyOption
import java.nio.file.FileVisitOption
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

import org.apache.commons.codec.language.bm.Rule
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriFunction

// [a] selects which of the shared implementations a call runs.
class w_2(@JvmField val a: Int) : DependencyFactory, com.google.firebase.storage.o_2, ReaderFactory, SourceHandler,
    Continuation<Any?, Any?>, FrameFilter, Rule.RPattern, IOFunction<Any?, Any?>, IOSupplier<Any?>,
    IOTriFunction<Any?, Any?, Any?, Any?> {
    override fun j(source: ValueSource) {
    }

    /**
     * Codes 19, 22, 24 and 27 return a File's last-modified time, a directory listing, the file's
     * bytes and its lines. Every other code returns the file size, and there the !! turns a null
     * path into a NullPointerException.
     */
    override fun apply(sequence: Any?): Any {
        val obj = sequence
        when (a) {
            19 -> return FileUtils.lastModified(obj as File)
            22 -> return Files.list((obj as Path))
            24 -> return Files.readAllBytes((obj as Path))
            27 -> return Files.readAllLines((obj as Path))
            else -> return Files.size((obj as Path?)!!)
        }
    }

    /**
     * The third argument is spread as the varargs option array, so it must be a non-null array of
     * the option type the chosen call takes. Code 23 reads the second argument as the walk depth,
     * and any unlisted code reads attributes as BasicFileAttributes.
     */
    override fun apply(sequence: Any?, sequence2: Any?, sequence3: Any?): Any {
        val obj: Any? = sequence
        when (a) {
            21 -> return Files.write((obj as Path?)!!, (sequence2 as ByteArray?)!!, *(sequence3 as Array<OpenOption?>?)!!)
            23 -> return Files.walk((obj as Path?)!!, (sequence2 as Int).toInt(), *(sequence3 as Array<FileVisitOption?>?)!!)
            25 -> return Files.getAttribute((obj as Path?)!!, (sequence2 as String?)!!, *(sequence3 as Array<LinkOption?>?)!!)
            26 -> return Files.move((obj as Path?)!!, (sequence2 as Path?)!!, *(sequence3 as Array<CopyOption?>?)!!)
            else -> return Files.readAttributes((obj as Path?)!!, (sequence2 as Class<BasicFileAttributes>?)!!, *(sequence3 as Array<LinkOption?>?)!!)
        }
    }

    /**
     * Rejects every input, whatever its five values.
     */
    override fun g(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Only code 17 uses Rule.d; every other code falls through to Rule.j.
     */
    override fun isMatch(sequence: CharSequence): Boolean {
        if (a != 17)
            return Rule.j(sequence)
        return Rule.d(sequence)
    }

    override fun a(sequence: Any?, sequence2: Any?) {
        if (sequence != null)
            throw ClassCastException()
        val storageItem: com.google.firebase.storage.c_2 = sequence2 as com.google.firebase.storage.c_2
        throw NullPointerException()
    }

    /**
     * Each call builds a fresh one-element array, holding a StreamReader for code 10 and a
     * StreamParser for any other code.
     */
    override fun d(): Array<Reader> = when (a) {
        10 -> arrayOf<Reader>(StreamReader())
        else -> arrayOf<Reader>(StreamParser())
    }

    /**
     * Codes 0 and 1 go to the sessions registrar, while 7, 8 and every remaining code go to the
     * transport registrar.
     */
    override fun h(dependencies: DependencyContainer): Any? {
        when (a) {
            0 -> return FirebaseSessionsRegistrar.b(dependencies)
            1 -> return FirebaseSessionsRegistrar.a(dependencies)
            7 -> return TransportRegistrar.c(dependencies)
            8 -> return TransportRegistrar.b(dependencies)
            else -> return TransportRegistrar.a(dependencies)
        }
    }

    override fun get(): Any = IOUtils.a()

    /**
     * A missing signed-in user counts as having no token and yields null instead of a failure. Any
     * other failure is rethrown, and a success unwraps the TokenResult to its token.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful()) {
            val exception = task.getException()
            if (exception !is FirebaseNoSignedInUserException) {
                throw exception!!
            }
            return null
        }
        return (task.getResult() as TokenResult).token
    }

    companion object {
        // Calls transaction 1 on the remote service and returns the int it replies with.
        @JvmStatic
        @Throws(RemoteException::class)
        fun m(iInterface: IInterface): Int? {
            val proxy = (iInterface as DataService) as DataServiceProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            // The finally block recycles both parcels even when transact or readException throws.
            // readException rethrows any exception the service wrote into the reply before the int
            // is read.
            val count = try {
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.remote.transact(1, data, reply, 0)
                reply.readException()
                reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
            return count
        }
    }
}
