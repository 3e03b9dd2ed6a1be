/*
 * Converts DynamicLinkConfig to and from JSON with Moshi. fromJson matches keys against a fixed
 * options table, hands each value to a per-type adapter and records in a bit mask which defaulted
 * properties appeared. It then builds the object through the primary constructor or through a
 * cached synthetic constructor that fills in defaults. toJson writes every field back in a fixed
 * order.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [DynamicLinkConfig].
 */
public class DynamicLinkConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicLinkConfig>() {
  /**
   * The indices here are what selectName returns and what the when in fromJson switches on, and
   * they match the constructor parameter order, so reordering entries would send values and mask
   * bits to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "install_id",
      "app_key",
      "template_id",
      "link",
      "brand_domain",
      "deep_link_value",
      "sdk_parameter",
      "redirection",
      "attr_parameter",
      "social_media"
  )

  /**
   * Shared by the four required fields; when it returns null, the caller turns that into an
   * exception.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "installId")

  /**
   * Same String type as stringAdapter, and only the Kotlin type differs, so a JSON null is
   * accepted and stored for the optional fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "brandDomain")

  /**
   * One adapter serves both sdk_parameter and attr_parameter, which share the Map<String, String>
   * type.
   */
  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "sdkParameter")

  private val redirectionAdapter: JsonAdapter<Redirection> =
      moshi.adapter(Redirection::class.java, emptySet(), "redirection")

  private val socialMediaAdapter: JsonAdapter<SocialMedia> =
      moshi.adapter(SocialMedia::class.java, emptySet(), "socialMedia")

  // Cached synthetic constructor that applies default values for absent properties
  @Volatile
  private var constructorRef: Constructor<DynamicLinkConfig>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(DynamicLinkConfig)"

  public override fun fromJson(reader: JsonReader): DynamicLinkConfig {
    // Every bit starts set. The bit at a defaulted property's parameter position (0x10 for
    // brand_domain up to 0x200 for social_media) is cleared once its key is read, so a bit still
    // set later tells the synthetic constructor to use that default.
    var mask0 = -1
    var installId: String? = null
    var appKey: String? = null
    var templateId: String? = null
    var link: String? = null
    var brandDomain: String? = null
    var deepLinkValue: String? = null
    var sdkParameter: Map<String, String>? = null
    var redirection: Redirection? = null
    var attrParameter: Map<String, String>? = null
    var socialMedia: SocialMedia? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // For required strings, a JSON null fails here, while an absent key fails later at
        // construction.
        0 -> installId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installId",
            "install_id", reader)
        1 -> appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
            "app_key", reader)
        2 -> templateId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
            "template_id", reader)
        3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        // An explicit JSON null still clears the bit, so null replaces the constructor default
        // instead of letting it apply.
        4 -> {
          brandDomain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deepLinkValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sdkParameter = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          redirection = redirectionAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          attrParameter = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          socialMedia = socialMediaAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // -1009 is -1 with bits 0x10 through 0x200 cleared (0x3F0 = 1008). With only brand_domain
    // present the mask is -17, and the synthetic path fills defaults for the other five.
    if (mask0 == -1009) {
      // All properties with defaults were present, so the primary constructor is used directly.
      return DynamicLinkConfig(
          installId = installId ?: throw Util.missingProperty("installId", "install_id", reader),
          appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
          templateId = templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
          link = link ?: throw Util.missingProperty("link", "link", reader),
          brandDomain = brandDomain,
          deepLinkValue = deepLinkValue,
          sdkParameter = sdkParameter,
          redirection = redirection,
          attrParameter = attrParameter,
          socialMedia = socialMedia
      )
    }
    // The reflective lookup runs on the first call that needs defaults and is reused afterwards;
    // concurrent first calls may each look it up before one is stored.
    val localConstructor: Constructor<DynamicLinkConfig> = this.constructorRef
        ?: DynamicLinkConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Map::class.java, Redirection::class.java, Map::class.java,
            SocialMedia::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required fields are checked as the arguments are built, so a missing one throws before any
    // instance is made; the mask and a null marker come last, as the synthetic constructor's
    // signature requires.
    return localConstructor.newInstance(
        installId ?: throw Util.missingProperty("installId", "install_id", reader),
        appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
        templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
        link ?: throw Util.missingProperty("link", "link", reader),
        brandDomain,
        deepLinkValue,
        sdkParameter,
        redirection,
        attrParameter,
        socialMedia,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DynamicLinkConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("install_id")
    stringAdapter.toJson(writer, value_.installId)
    writer.name("app_key")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("template_id")
    stringAdapter.toJson(writer, value_.templateId)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("brand_domain")
    nullableStringAdapter.toJson(writer, value_.brandDomain)
    writer.name("deep_link_value")
    nullableStringAdapter.toJson(writer, value_.deepLinkValue)
    writer.name("sdk_parameter")
    mapAdapter.toJson(writer, value_.sdkParameter)
    writer.name("redirection")
    redirectionAdapter.toJson(writer, value_.redirection)
    writer.name("attr_parameter")
    mapAdapter.toJson(writer, value_.attrParameter)
    writer.name("social_media")
    socialMediaAdapter.toJson(writer, value_.socialMedia)
    writer.endObject()
  }
}
