/*
 * Supplies the actual values for the five resource lookup maps declared on Res: drawables,
 * strings, string arrays, plurals and fonts. Each map is created lazily as an empty mutable map,
 * so any lookup by key in these maps returns null.
 */
package site.addzero.addzero_compose_native_component_table_pro.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the map on first access and reuses it afterwards. The map is typed as a
 * read-only Map, so callers of this property get no add or remove methods.
 */
@InternalResourceApi
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>()
}

@InternalResourceApi
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>()
}

@InternalResourceApi
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

@InternalResourceApi
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

@InternalResourceApi
internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
