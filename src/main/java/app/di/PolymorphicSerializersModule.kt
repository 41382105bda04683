package app.di

import app.collections.EmptyLookup
import app.serialization.DeferredParser
import app.serialization.KeyEventHandler
import app.serialization.SchemaType
import kotlin.jvm.JvmField
import kotlin.reflect.KClass

/**
 * Serializers module whose lookup tables all share one empty registry, so every lookup finds nothing.
 */
class PolymorphicSerializersModule : ServiceRegistry() {

  /**
   * All five lookup properties point at this same EmptyLookup object.
   */
  val contextualSerializers: EmptyLookup = EmptyLookup

  @JvmField
  val polymorphicSerializers: EmptyLookup = contextualSerializers

  val defaultSerializerProviders: EmptyLookup = polymorphicSerializers

  val namedSerializers: EmptyLookup = defaultSerializerProviders

  val defaultDeserializerProviders: EmptyLookup = namedSerializers

  override fun <Base : Any> getNamed(serializedClassName: String?, baseClass: KClass<Base>): DeferredParser<out Base>? {
    // nothing is registered by name
    return null
  }

  /**
   * This returns null for every input, whether or not the value is an instance of baseClass.
   */
  override fun <Base : Any> getInstance(value: Any?, baseClass: KClass<Base>): KeyEventHandler<Base>? {
    if (!baseClass.isInstance(value)) return null
    // nothing is registered for the value's class
    return null
  }

  /**
   * This always returns null, whatever class and argument serializers are passed.
   */
  fun <T : Any> typeSerializer(kClass: KClass<T>?,
  typeArgumentsSerializers: List<SchemaType<*>>): SchemaType<T>? {
    return null
  }
}
