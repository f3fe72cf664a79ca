// Stands in for an obfuscated library callback interface (p.Y_2) that TaskDispatcher implements with empty bodies: a(int), b(int), c(int, float), shaped like a page change listener.
package p;

public interface Y_2 {

    void a(int state);

    void b(int position);

    void c(int position, float offset);
}
