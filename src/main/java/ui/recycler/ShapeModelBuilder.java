/*
 * Collects four corner treatments, four corner sizes and four edges in Object fields, and build
 * copies them into a new ShapeModel. The no-argument constructor fills every field with defaults,
 * while the int constructor leaves them all null. checkCornerTreatment is separate and does not
 * touch the builder.
 */
package ui.recycler;

import shape.CornerSize;
import shape.CutCorner;
import shape.FixedCornerSize;
import shape.RoundedCorner;
import shape.ShapeEdge;
import shape.ShapeModel;

public final class ShapeModelBuilder {
    // Starts with rounded corners, zero-size corners and plain edges.
    public ShapeModelBuilder() {
        topLeftCorner = new RoundedCorner();
        topRightCorner = new RoundedCorner();
        bottomRightCorner = new RoundedCorner();
        bottomLeftCorner = new RoundedCorner();
        topLeftCornerSize = new FixedCornerSize(0.0F);
        topRightCornerSize = new FixedCornerSize(0.0F);
        bottomRightCornerSize = new FixedCornerSize(0.0F);
        bottomLeftCornerSize = new FixedCornerSize(0.0F);
        topEdge = new ShapeEdge(0);
        rightEdge = new ShapeEdge(0);
        bottomEdge = new ShapeEdge(0);
        leftEdge = new ShapeEdge(0);
    }

    /**
     * Ignores i and leaves all twelve fields null, so building without setting them gives a model
     * with null corners, sizes and edges, because casting null succeeds.
     */
    public ShapeModelBuilder(int i) {
    }

    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomLeftCorner;
    public Object bottomRightCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object bottomRightCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /**
     * Each call creates a new ShapeModel but assigns the same field objects, so two models built
     * from one builder share their corner, size and edge instances; a field of the wrong type
     * throws ClassCastException.
     */
    public ShapeModel build() {
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = (android.support.v4.media.session.a) topLeftCorner;
        shapeModel.topRightCorner = (android.support.v4.media.session.a) topRightCorner;
        shapeModel.bottomRightCorner = (android.support.v4.media.session.a) bottomRightCorner;
        shapeModel.bottomLeftCorner = (android.support.v4.media.session.a) bottomLeftCorner;

        shapeModel.topLeftCornerSize = (CornerSize) topLeftCornerSize;
        shapeModel.topRightCornerSize = (CornerSize) topRightCornerSize;
        shapeModel.bottomRightCornerSize = (CornerSize) bottomRightCornerSize;
        shapeModel.bottomLeftCornerSize = (CornerSize) bottomLeftCornerSize;

        shapeModel.topEdge = (ShapeEdge) topEdge;
        shapeModel.rightEdge = (ShapeEdge) rightEdge;
        shapeModel.bottomEdge = (ShapeEdge) bottomEdge;
        shapeModel.leftEdge = (ShapeEdge) leftEdge;

        return shapeModel;
    }

    /**
     * Completes normally for every argument: null fails both instanceof tests, and the matching
     * branches only call getClass on the non-null object.
     */
    public static void checkCornerTreatment(android.support.v4.media.session.a cornerTreatment) {
        if (cornerTreatment instanceof RoundedCorner) {
            ((RoundedCorner)cornerTreatment).getClass();
        } else if (cornerTreatment instanceof CutCorner) {
            ((CutCorner)cornerTreatment).getClass();
        }
    }
}
