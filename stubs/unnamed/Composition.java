// Stand-in for Lottie's LottieComposition (the animation engine is not rebuilt): the animation's JSON text.
package unnamed;

public final class Composition {
    public final String json;

    public Composition(String json) {
        this.json = json;
    }
}
