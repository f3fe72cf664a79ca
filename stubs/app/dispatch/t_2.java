// Stands in for Glide's com.bumptech.glide.load.model.ModelLoader (obfuscated app.dispatch.t_2), as TaskDispatcher's loader factory returns it.
package app.dispatch;

public interface t_2 {
}
