/*
 * Declares one operation that builds a type from formal and actual type-argument lists, on top of
 * the inherited type-system operations.
 */
package domain.typesystem;

import types.UnwrappedType;

public interface ContextCreator extends typemodel.TypeSystemOperations {
    UnwrappedType createContext(
        typemodel.TypeArgumentList formals,
           typemodel.TypeArgumentList actualTypeArguments
    );
}
