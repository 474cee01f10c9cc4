/*
 * Checks FileSizes helpers in a TemporaryFolder. The extension comes from the last path segment
 * only. copyFile writes to a missing destination, which includes creating its missing parent
 * directory. It overwrites an existing file only when the passed predicate returns true.
 */
package cn.bratetia.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Rules the image size check (extension) and the poster caches (copy without clobbering) rest on. */
class FileSizesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun extensionIsTakenFromTheFileNameOnly() {
        assertEquals("jpg", FileSizes.getFileExtension("/a/b.c.jpg"))
        assertEquals("", FileSizes.getFileExtension("/a.b/c"))
        assertEquals("", FileSizes.getFileExtension(null))
    }

    @Test
    fun copyOverwritesOnlyWhenAllowed() {
        val src = tmp.newFile("src.txt").apply { writeText("new") }
        val dest = java.io.File(tmp.root, "out/dest.txt")
        assertTrue(FileSizes.copyFile(src, dest))
        assertEquals("new", dest.readText())
        dest.writeText("old")
        assertFalse(FileSizes.copyFile(src, dest) { false })
        assertEquals("old", dest.readText())
        assertTrue(FileSizes.copyFile(src, dest) { true })
        assertEquals("new", dest.readText())
        // The size of the three-byte copy is 3, and the size of a directory is expected to be 0.
        assertEquals(3L, FileSizes.getFileSize(dest.path))
        assertEquals(0L, FileSizes.getFileSize(tmp.root.path))
    }
}
