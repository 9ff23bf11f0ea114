package paths

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

/** 列出该目录下与 [glob] 匹配的条目。 */
@Throws(IOException::class)
fun Path.listPaths(glob: String = "*"): List<Path> =
    Files.newDirectoryStream(this, glob).use { it.toList() }
