package jvm.descriptors

import deserialization.ClassDataSource
import deserialization.ResolvedClassData
import model.ClassEntry
import model.NotifyIconHelper
import naming.ClassIdentifier

class ClassResolver(
    module: NotifyIconHelper,
    @JvmField val packageFragmentProvider: DescriptorDataProvider
) : ClassDataSource {
    @JvmField
    val module: ModuleLookup = module

    /**
     * Returns null when the module yields no descriptor for classId. Otherwise the class data
     * comes from packageFragmentProvider.
     */
    override fun resolveClass(classId: ClassIdentifier): ResolvedClassData? {
        val classDescriptor = kotlin.jvm.internal.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2.qcqweqwqewqqqqewwwewqqqqwwwqcqqweqcccc(module, classId) ?: return null
        // Consistency check whose result is not enforced
        (classDescriptor as ClassEntry).collectDependencies() == classId
        return packageFragmentProvider.getClassData(classDescriptor)
    }
}
