/*
 * Declares one check that reports whether two type descriptors are equal.
 */
package domain.typesystem;

import types.TypeDescriptor;

public interface TypeEqualityChecker {
    boolean areEqual(TypeDescriptor type1, TypeDescriptor type2);
}
