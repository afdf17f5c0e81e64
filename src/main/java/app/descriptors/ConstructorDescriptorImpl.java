/*
 * Builds a constructor descriptor by reading the empty policy, visibility and data binder from the
 * container, and the name from the class descriptor. It then passes these to DescriptorBase with
 * fixed defaults.
 */
package app.descriptors;

import options.OptionsConfigurer;

import core.DeclarationDescriptor;
import core.FetchTask;
import core.GroupClickListener;
import core.PropertyDescriptor;

import app.collect.NamedDeclaration;
import app.collect.MemberDeclaration;
import app.collect.BaseActivity;

import base.ItemCleanResultParentBinding;

import util.Checks;

public final class ConstructorDescriptorImpl extends DescriptorBase {
    public ConstructorDescriptorImpl(FetchTask ownerDescriptor,
                                     DeclarationDescriptor containerDescriptor,
                                     DeclarationDescriptor fallbackDescriptor,
                                     PropertyDescriptor clazzDescriptor) {
        // Only the owner is checked. The container must be both a MemberDeclaration and a
        // BaseActivity, and the class descriptor must be a NamedDeclaration, or the casts fail.
        Checks.requireNotNull(ownerDescriptor, "ownerDescriptor");

        ItemCleanResultParentBinding k = OptionsConfigurer.DEFAULT;
        MemberDeclaration member = (MemberDeclaration) containerDescriptor;

        // A non-null fallbackDescriptor only sets this flag; the descriptor itself is not passed
        // on.
        super(ownerDescriptor, k,
                member.getEmptyPolicy(),
                member.getVisibility(),
                fallbackDescriptor != null,
                ((NamedDeclaration) clazzDescriptor).getName(),
                ((BaseActivity) containerDescriptor).getDataBinder(), null, GroupClickListener.DECLARATION, false, null);
    }
}
