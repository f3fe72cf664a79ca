// Stands in for Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory (obfuscated app.dispatch.z_2; b = build(model class, data class)).
package app.dispatch;

public interface z_2 {

    t_2 b(Class<?> modelClass, Class<?> dataClass);
}
