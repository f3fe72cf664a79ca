// Stands in for androidx.lifecycle.MutableLiveData (obfuscated androidx.lifecycle.D_2; d = getValue, j = setValue:
// NutritionViewModel, its only user, reads the list back right after its constructor sets it).
package androidx.lifecycle;

public class D_2<T> extends MutableLiveData<T> {

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }
}
