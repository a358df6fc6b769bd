// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, which no registry here serves): uploads are
// copied into a local folder (files/storage-standin/<bucket>/<path>) on a background thread, downloads copied back
// out of it. Only the members the app calls.
@file:JvmName("StandInStorage")

package com.google.firebase.storage

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class StorageException(message: String, val errorCode: Int, cause: Throwable?) : FirebaseException(message) {
    init {
        cause?.let { initCause(it) }
    }

    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}

/** A running storage operation; it completes like any Task. */
open class StorageTask<T> internal constructor() : Task<T>() {
    /**
     * Completion is all these tasks report: unlike the library's StorageTask, this one has no
     * progress listeners, pause, resume or cancel, and the shown code only ever sets a result or
     * an exception.
     */
    internal val source = TaskCompletionSource<T>()
    private val task get() = source.task
    val syncObject = Any()

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<T> = apply { task.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> = apply { task.addOnFailureListener(executor, listener) }
    override fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>): Task<T> = apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { task.addOnCompleteListener(listener) }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> = apply { task.addOnCompleteListener(executor, listener) }
    override fun addOnCanceledListener(listener: OnCanceledListener): Task<T> = apply { task.addOnCanceledListener(listener) }
    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<T> = apply { task.addOnCanceledListener(executor, listener) }
    override fun getException(): Exception? = task.exception
    override fun getResult(): T = task.result
    override fun <X : Throwable> getResult(type: Class<X>): T = task.getResult(type)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}

class UploadTask internal constructor() : StorageTask<UploadTask.TaskSnapshot>() {
    /**
     * The snapshot only exists once the copy has finished and holds just the bytes copied; the
     * library's snapshot also carries the total size, the metadata and the upload session.
     */
    class TaskSnapshot internal constructor(val bytesTransferred: Long)
}

class FileDownloadTask internal constructor() : StorageTask<FileDownloadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val totalByteCount: Long) {
        val bytesTransferred: Long get() = totalByteCount
    }
}

class StorageReference internal constructor(private val root: File, val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(root, (path.trimEnd('/') + "/" + pathString.trimStart('/')).trimStart('/'))

    /** Copies the file behind [uri] to this reference's place in the local folder. */
    fun putFile(uri: Uri): UploadTask {
        val upload = UploadTask()
        val context = FirebaseApp.getInstance().applicationContext
        executor.execute {
            try {
                val target = File(root, path).apply { parentFile?.mkdirs() }
                val input = context.contentResolver.openInputStream(uri)
                    ?: throw StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND, null)
                val size = input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
                upload.source.setResult(UploadTask.TaskSnapshot(size))
            } catch (e: StorageException) {
                upload.source.setException(e)
            } catch (e: Exception) {
                upload.source.setException(StorageException(e.message ?: "An unknown error occurred", StorageException.ERROR_UNKNOWN, e))
            }
        }
        return upload
    }

    /** Copies the object at this reference from the local folder to the file [destinationUri] names. */
    fun getFile(destinationUri: Uri): FileDownloadTask {
        val download = FileDownloadTask()
        val context = FirebaseApp.getInstance().applicationContext
        executor.execute {
            try {
                val source = File(root, path)
                if (!source.isFile) {
                    throw StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND, null)
                }
                val output = if (destinationUri.scheme == "file") File(destinationUri.path!!).outputStream()
                    else context.contentResolver.openOutputStream(destinationUri)
                        ?: throw StorageException("Cannot write to the destination.", StorageException.ERROR_UNKNOWN, null)
                val size = source.inputStream().use { stream -> output.use { stream.copyTo(it) } }
                download.source.setResult(FileDownloadTask.TaskSnapshot(size))
            } catch (e: StorageException) {
                download.source.setException(e)
            } catch (e: Exception) {
                download.source.setException(StorageException(e.message ?: "An unknown error occurred", StorageException.ERROR_UNKNOWN, e))
            }
        }
        return download
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

class FirebaseStorage internal constructor(val app: FirebaseApp, bucket: String?) {
    val reference: StorageReference =
        StorageReference(File(app.applicationContext.filesDir, "storage-standin/" + (bucket ?: "default")), "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = getInstance(FirebaseApp.getInstance(), FirebaseApp.getInstance().options.storageBucket)

        /** [bucket] is the bucket's name, with or without its gs:// scheme. */
        @JvmStatic
        fun getInstance(app: FirebaseApp, bucket: String?): FirebaseStorage =
            FirebaseStorage(app, bucket?.removePrefix("gs://")?.trimEnd('/'))
    }
}
