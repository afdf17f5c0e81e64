/*
 * An empty abstract class that refiners extend; DefaultTypeRefiner.INSTANCE is assignable to it.
 */
package domain.typesystem;

public abstract class TypeRefinerBase {
}
