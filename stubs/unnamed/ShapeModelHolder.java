// Stand-in for Material's Shapeable: a holder of a shape model.
package unnamed;

public interface ShapeModelHolder {
    void setShapeAppearanceModel(ShapeModel model);
}
