/*
 * Resolves resource paths against one fixed composeResources folder, either reading the file's
 * bytes in a suspend call or returning its URI. The nested objects are empty namespaces.
 */
@file:OptIn(InternalResourceApi::class)

package site.addzero.addzero_compose_native_component_table_pro.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  /**
   * The path is appended after the trailing slash unchanged, so it should be relative with no
   * leading slash; for example, readBytes("a.png") reads composeResources/<package folder>/a.png.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/site.addzero.addzero_compose_native_component_table_pro.generated.resources/$path")

  fun getUri(path: String): String = getResourceUri("composeResources/site.addzero.addzero_compose_native_component_table_pro.generated.resources/$path")

  object drawable

  object string

  object array

  object plurals

  object font
}
