package app.di;

// Holds a shared PolymorphicSerializersModule instance.
public final class RegistryHolder {
    /**
     * Created once when the class loads and shared by every caller of registry.
     */
    public static final PolymorphicSerializersModule registry = new PolymorphicSerializersModule();
}
