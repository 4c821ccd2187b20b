/*
 * Checks the FileBridge helpers that Koin's androidModule provides, working in the app's internal
 * files and cache directories. The open…String helpers return absolute paths, while
 * openInternalFile returns the file's text. Asset URIs are built as strings. copyFromAsset copies
 * an asset byte for byte into internal storage or cache, and writes nothing when the asset is
 * missing.
 */
package com.garbelio.dorvalor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.dorvalor.customClass.file.FileBridge
import com.garbelio.dorvalor.customClass.file.FileResource
import com.garbelio.dorvalor.customClass.file.FilesEnum
import com.garbelio.dorvalor.di.androidModule
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileHelpersTest {
    /**
     * Koin is stopped after each test so the next startKoin call does not find Koin already
     * running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun internalCacheAndAssetFilesAndCopies() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // androidModule alone is enough to provide FileBridge.
        startKoin {
            androidContext(context)
            modules(androidModule)
        }
        val files = GlobalContext.get().get<FileBridge>()

        files.getInternalFile("notes", "a.txt").writeText("hello")
        // openInternalString gives the absolute path of folder/name under filesDir, not the file's
        // contents.
        assertEquals(File(context.filesDir, "notes/a.txt").absolutePath, files.openInternalString("notes", "a.txt"))
        assertTrue(files.existInternalFile("notes", "a.txt"))
        assertEquals("hello", files.openInternalFile("notes", "a.txt"))
        // Deletes the named file inside the folder, so the existence check below turns false.
        files.deleteInternalFolder("notes", "a.txt")
        assertFalse(files.existInternalFile("notes", "a.txt"))

        files.openCacheFile("tmp", "b.txt").writeText("x")
        assertTrue(files.existCacheFile("tmp", "b.txt"))
        assertEquals(File(context.cacheDir, "tmp/b.txt").absolutePath, files.openCacheFileString("tmp", "b.txt"))

        assertEquals("file:///android_asset/room_pic/kitchen.jpg", FileResource().getAssetFiles("room_pic", "kitchen.jpg"))
        // A blank folder name leaves no folder segment in the URI.
        assertEquals("file:///android_asset/kitchen.jpg", files.getAssetUri(" ", "kitchen.jpg"))

        val asset = context.assets.open("room_pic/kitchen.jpg").use { it.readBytes() }
        // The copy must be byte-identical to the asset, first in internal storage and then in
        // cache.
        files.copyFromAsset("room_pic", "kitchen.jpg", FilesEnum.INTERNAL, "pics", "k.jpg")
        assertArrayEquals(asset, files.getInternalFile("pics", "k.jpg").readBytes())
        files.copyFromAsset("room_pic", "kitchen.jpg", FilesEnum.CACHE_INTERNAL, "pics", "k.jpg")
        assertArrayEquals(asset, files.openCacheFile("pics", "k.jpg").readBytes())
        // A missing asset throws nothing out of copyFromAsset and leaves no target file.
        files.copyFromAsset("room_pic", "missing.jpg", FilesEnum.INTERNAL, "pics", "m.jpg")
        assertFalse(files.existInternalFile("pics", "m.jpg"))
    }
}
