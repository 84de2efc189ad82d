package unnamed;

/**
 * A {@link SurfaceOwner} whose surface is remade each time a new surface texture is handed to it
 * (the listeners get the new surface before the old texture and surface are released).
 */
public class SurfaceTextureOwner extends SurfaceOwner {
}
