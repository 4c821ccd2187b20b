/*
 * Entry point for generated resources: readBytes and getUri prefix the relative path with the
 * package's composeResources folder before delegating, and the empty nested objects serve as
 * receivers for per-kind extension properties such as Res.font.
 */
package dorvalor.shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes
import java.net.URISyntaxException

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/dorvalor.shared.generated.resources/${path}")

  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/dorvalor.shared.generated.resources/${path}")

  public object string

  public object plurals

  public object array

  public object drawable

  public object font
}
