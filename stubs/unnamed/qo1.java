// Stand-in for a library-internal type under the name the code uses (no members are called).
package unnamed;

public class qo1 {
}
