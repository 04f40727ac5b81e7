// Stand-in for Lottie's JSON reader options: the key names a reader matches.
package unnamed;

public final class FontTags {
    public static final class FontTagBuilder {
        public final String[] names;

        private FontTagBuilder(String[] names) {
            this.names = names;
        }

        public static FontTagBuilder create(String... names) {
            return new FontTagBuilder(names.clone());
        }
    }
}
