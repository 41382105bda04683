package app.di;

import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;

import app.serialization.FiscalProtocolBase;
import app.serialization.KeyEventHandler;
import app.serialization.SchemaType;

public abstract class ServiceRegistry {

    public abstract KeyEventHandler getInstance(Object receiver, KClass type);

    public abstract FiscalProtocolBase getNamed(String name, KClass type);

    // Looks the class up with no type arguments; the lookup result is discarded and null is returned.
    public static SchemaType bindEmpty(PolymorphicSerializersModule module, KClass cls) {
        // Callers always get null whatever findContextual finds, so they must treat the result as
        // absent.
        SchemaType schema = null;
        module.findContextual(cls, EmptyList.INSTANCE);
        return schema;
    }
}
