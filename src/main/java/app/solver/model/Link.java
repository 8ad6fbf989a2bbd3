/*
 * Holds one mutable string target; the no-argument constructor leaves it null.
 */
package app.solver.model;

public class Link {
    public Link(String target) {
        this.target = target;
    }

    public Link() {
    }

    public String target;
}
