// Stands in for Glide's com.bumptech.glide.load.model.ModelLoaderFactory (obfuscated app.dispatch.u_2; s = build), as TaskDispatcher implements it.
package app.dispatch;

public interface u_2 {

    t_2 s(z_2 factory);
}
