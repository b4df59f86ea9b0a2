// Stand-in for a media engine that renders into a Surface.
package unnamed;
public interface SurfaceConsumer { void setSurface(android.view.Surface surface); }
