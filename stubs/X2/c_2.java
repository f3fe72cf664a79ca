// Stands in for the chart BarEntry under its obfuscated name X2.c_2 (an x/y entry of a bar data set).
package X2;

public class c_2 extends g {

    public c_2(float x, float y) {
        super(x, y);
    }
}
