/*
 * Empty class with no fields or methods, only the default constructor.
 */
package app.solver.model;

public class Placeholder {
}
