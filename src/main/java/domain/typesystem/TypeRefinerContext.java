/*
 * Builds a type-checker state from a refiner, a preparator and a context creator. Each one comes
 * from an argument, or from a default when its bit is set in a mask, and the result must be
 * non-null. refineType accepts only BaseType markers and returns them as they are. prepareType
 * unwraps a BaseType and passes it through the stored preparator. Both methods throw
 * IllegalArgumentException for any other marker type.
 */
package domain.typesystem;

import types.BaseType;
import types.UnwrappedType;

import util.ParamChecks;

public final class TypeRefinerContext extends types.TypeCheckerState {
	
    public final TypePreparator preparator;
    public final boolean allowPreparation;
    public final TypeRefinerBase refiner;
    public final ContextCreator typeSystemContext;
    public final boolean isSkipped;

    /**
     * Bit 2 forces isSkipped to true; bits 8, 0x10 and 0x20 replace the refiner, the preparator
     * and the context with defaults. For example, mask 0x18 keeps the given isSkipped and context
     * but uses DefaultTypeRefiner.INSTANCE and DefaultTypePreparator.INSTANCE, and the passed
     * refiner and preparator are ignored.
     */
    public TypeRefinerContext(boolean allowPreparation,
                              boolean isSkipped,
                              boolean unused,
                              TypeRefinerBase refiner,
                              TypePreparator preparator,
                              ContextCreator typeSystemContext,
                              int defaultsMask) {

        /* ---------------- DEFAULTS SELECTED BY defaultsMask BITS ---------------- */

        boolean resolvedIsSkipped = ((defaultsMask & 2) != 0) ? true : isSkipped;

        TypeRefinerBase resolvedRefiner =
                ((defaultsMask & 8) != 0)
                        ? DefaultTypeRefiner.INSTANCE
                        : refiner;

        TypePreparator resolvedPreparator =
                ((defaultsMask & 0x10) != 0)
                        ? DefaultTypePreparator.INSTANCE
                        : preparator;

        // Bit 0x20 substitutes a static default context for the argument.
        ContextCreator resolvedContext =
                ((defaultsMask & 0x20) != 0)
                        ? retrofit2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe_2.ccqweqqcqqweqweqweqweweqweqwewwwwwwwwweqweqwe
                        : typeSystemContext;

        /* ---------------- PARAM CHECKS ---------------- */

        ParamChecks.requireNotNull(resolvedRefiner, "kotlinTypeRefiner");
        // These checks run after the defaults are applied. A null argument therefore passes when
        // its default bit is set; without that bit, a null throws here.
        ParamChecks.requireNotNull(resolvedPreparator, "kotlinTypePreparator");
        ParamChecks.requireNotNull(resolvedContext, "typeSystemContext");

        /* ---------------- ASSIGNMENT ---------------- */

        this.allowPreparation = allowPreparation;
        // The stored value is the resolved one, so mask bit 2 overrides a false argument.
        this.isSkipped = resolvedIsSkipped;
        this.refiner = resolvedRefiner;
        this.preparator = resolvedPreparator;
        this.typeSystemContext = resolvedContext;
    }

    @Override
    public final BaseType refineType(typemodel.TypeMarker type) {
        ParamChecks.requireNotNull(type, "type");

        // Any marker that is not a BaseType is rejected with a message built from that marker.
        if (!(type instanceof BaseType)) {
            String message = messages.ErrorMessages.unexpectedType(type);
            throw new java.lang.IllegalArgumentException(message.toString());
        }

        BaseType result = (BaseType) type;

        // Fails unless the refiner is the default one
        ((DefaultTypeRefiner) refiner).getClass();
        // The input comes back unchanged; no refinement is applied to it.
        return result;
    }

    @Override
    public final UnwrappedType prepareType(typemodel.TypeMarker type) {
        ParamChecks.requireNotNull(type, "type");

        if (!(type instanceof BaseType)) {
            String message = messages.ErrorMessages.unexpectedType(type);
            throw new java.lang.IllegalArgumentException(message.toString());
        }

        // Unwrapping first means the preparator always receives an UnwrappedType and never the raw
        // marker.
        UnwrappedType base =
                ((BaseType) type)
                        .unwrap();

        // This is DefaultTypePreparator.INSTANCE whenever mask bit 0x10 was set at construction.
        UnwrappedType prepared =
                preparator.prepare(base);

        return prepared;
    }
}
