package app.di;

import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;

import app.serialization.FiscalProtocolBase;
import app.serialization.KeyEventHandler;
import app.serialization.SchemaType;

public abstract class ServiceRegistry {

    public abstract KeyEventHandler getInstance(Object receiver, KClass type);

    public abstract FiscalProtocolBase getNamed(String name, KClass type);

    // Looks the class up with no type arguments and returns what the lookup finds.
    public static SchemaType bindEmpty(PolymorphicSerializersModule module, KClass cls) {
        // Callers get what typeSerializer finds, null where the module has none, so they must treat null as
        // absent.
        SchemaType schema = null;
        schema = module.typeSerializer(cls, EmptyList.INSTANCE);
        return schema;
    }
}
