/*
 * Immutable pair of a required type and whether it was marked nullable.
 */
package app.descriptors;

import types.TypeInfo;

import util.Checks;

public final class TypeHolder {
    public final TypeInfo type;

    public final boolean markedNullable;

    public TypeHolder(TypeInfo type, boolean markedNullable) {
        // A null type is rejected; the flag is stored unchecked.
        Checks.requireNotNull(type, "type");

        this.type = type;
        this.markedNullable = markedNullable;
    }
}
