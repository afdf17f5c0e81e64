/*
 * Renders a one-dimensional barcode into a BitMatrix. encode checks the input, reads an optional
 * margin hint and asks the subclass's encodeContents for the module colours. It then scales every
 * module to a whole number of pixels and centres the pattern. Subclasses must also implement
 * compare-and-replace style operations on FutureCore listener, value and waiter entries. The
 * companion holds static helpers for protobuf extensions, name tables, type projection capture and
 * enhancement, JVM descriptor building, special-member checks, drawable loading, pool creation and
 * override-group filtering, and its only mutable state is themeApiAvailable.
 */
package app.barcode

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import attributes.TypeAttributeSet

import builtins.BuiltInNames
import builtins.BuiltInTypes
import builtins.IndexedTypeComputation

import callbacks.IndexedConsumer

import capture.CaptureConstructor
import capture.CapturedProjectionType
import capture.CapturingSubstitution

import checks.MemberCheck

import compat.ContextSupport
import compat.DrawableLoader

import descriptors.CallableDeclaration
import descriptors.CallableMember
import descriptors.ClassDeclaration
import descriptors.ConstructorMember
import descriptors.Declaration
import descriptors.FunctionMember
import descriptors.PropertyGetterMember
import descriptors.ReceiverParameter
import descriptors.SimpleFunctionMember
import descriptors.TypeParameterMember
import descriptors.ValueParameterMember

import deserialization.NameTable

import encoding.BarcodeFormat
import encoding.EncodeHintType
import encoding.Writer

import factories.InstanceFactory

import futures.FutureCore
import futures.ListenerEntry
import futures.WaiterEntry

import java.util.LinkedList

import jvmsignatures.SignatureComputation

import jvmtypes.JvmTypeFactory
import jvmtypes.JvmTypeInfo

import kotlin.NoWhenBranchMatchedException

import matrix.BitMatrix

import members.NamedMember
import members.TypedMember
import members.ValueMember

import names.ClassIdentifier
import names.SimpleName

import pooling.ManagedPool

import proto.ExtensibleMessage
import proto.ExtensionDescriptor
import proto.ExtensionFields
import proto.LiteInstance
import proto.LiteRegistry
import proto.MessageExtension

import resetters.IndexedResetter

import resolve.AttributeDefaults
import resolve.DescriptorChecks
import resolve.OverrideResolution

import scopes.Scope

import signatures.IndexedFunction
import signatures.SpecialSignatures

import storage.LockingStorageManager
import storage.StorageManagers

import themes.ThemedContextWrapper

import typemapping.TypeMappings

import types.BasicType
import types.DeferredType
import types.EnhancedType
import types.ErrorMarkerType
import types.FlexibleBoundsType
import types.FlexibleEnhancedType
import types.ParameterArgumentSubstitution
import types.PlainTypeProjection
import types.ProjectionVariance
import types.ResolvedType
import types.SimpleEnhancedType
import types.Substitution
import types.TypeArgumentProjection
import types.TypeChecks
import types.TypeModel

/**
 * Subclasses supply encodeContents and the five FutureCore operations; getDefaultMargin may be
 * overridden to change the quiet zone.
 */
abstract class OneDimensionalWriter() : Writer {

  constructor(variant: Int) : this()

  /**
   * A width or height of zero is accepted: the matrix is always at least margin plus code modules
   * wide and at least one pixel tall.
   */
  override fun encode(
    contents: String,
    format: BarcodeFormat,
    width: Int,
    height: Int,
    hints: Map<*, *>?
  ): BitMatrix {
    // Empty contents are rejected before encodeContents runs, so subclasses never see an empty
    // string.
    if (contents.isEmpty()) {
      throw IllegalArgumentException("Found empty contents")
    }
    if (width < 0 || height < 0) {
      throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
    }
    // A MARGIN hint replaces the default and is parsed from its toString(), so both numeric and
    // string values work; a non-numeric value throws NumberFormatException.
    var margin = getDefaultMargin()
    if (hints != null) {
      val marginHint = EncodeHintType.MARGIN
      if (hints.containsKey(marginHint)) {
        margin = Integer.parseInt(hints[marginHint]!!.toString())
      }
    }
    val code = encodeContents(contents)
    val inputWidth = code.size
    // The margin is counted once in the total, in module units, and centring below splits it
    // across both sides.
    val fullWidth = margin + inputWidth
    val outputWidth = Math.max(width, fullWidth)
    val outputHeight = Math.max(1, height)
    // width of one module in output pixels, the rest is split evenly to both sides
    val multiple = outputWidth / fullWidth
    // Example: 95 modules, margin 10 and width 300 give fullWidth 105, multiple 300/105 = 2, and
    // leftPadding (300 - 190)/2 = 55; with width 200, multiple is 1 and leftPadding is 52.
    var leftPadding = (outputWidth - inputWidth * multiple) / 2
    val output = BitMatrix(outputWidth, outputHeight)
    var inputX = 0
    // Every module advances the x position by multiple, but only black modules paint a block, and
    // that block spans the full output height.
    while (inputX < inputWidth) {
      if (code[inputX]) {
        output.setRegion(leftPadding, 0, multiple, outputHeight)
      }
      inputX++
      leftPadding += multiple
    }
    return output
  }

  /**
   * The expected/update pairs and Boolean results give these members a compare-and-replace shape;
   * their behaviour is left entirely to subclasses, and nothing in this class calls them.
   */
  abstract fun replaceListener(owner: FutureCore, expected: ListenerEntry?, update: ListenerEntry?): Boolean

  abstract fun replaceValue(owner: FutureCore, expected: Any?, update: Any?): Boolean

  abstract fun setWaiterThread(waiter: WaiterEntry, thread: Thread?)

  abstract fun setNextWaiter(waiter: WaiterEntry, next: WaiterEntry?)

  /** @return the horizontal modules of the code (true = black) */
  abstract fun encodeContents(contents: String): BooleanArray

  /**
   * The margin is measured in modules, not pixels, because encode scales it by the same multiple
   * as the code.
   */
  open fun getDefaultMargin(): Int {
    return 10
  }

  abstract fun replaceWaiter(owner: FutureCore, expected: WaiterEntry?, update: WaiterEntry?): Boolean

  companion object {
    /**
     * The flag is volatile so that another thread sees it once loadDrawable clears it after a
     * NoClassDefFoundError; nothing here sets it back to true.
     */
    @JvmField
    @Volatile
    var themeApiAvailable = true

    @JvmField
    val liteInstance = LiteInstance()

    @JvmField
    val liteRegistry = LiteRegistry()

    @JvmField
    val indexedFunction = IndexedFunction(3)

    /**
     * This is the resetter that threadSafePool hands to every pool it creates.
     */
    @JvmField
    val defaultResetter = IndexedResetter(29)

    @JvmStatic
    fun nameAt(nameTable: NameTable, index: Int): SimpleName {
      return SimpleName.of(nameTable.getString(index))
    }

    /**
     * If even one scope reports null classifier names, the result is null rather than a partial
     * set; an empty iterable gives an empty set, and duplicate names collapse; elements that are
     * not Scope throw ClassCastException.
     */
    @JvmStatic
    fun collectClassifierNames(scopes: Iterable<*>): HashSet<Any?>? {
      val names = HashSet<Any?>()
      for (scope in scopes) {
        // a single scope without known classifier names makes the whole result unknown
        val scopeNames = (scope as Scope).classifierNames() as Iterable<*>? ?: return null
        names.addAll(scopeNames)
      }
      return names
    }

    @JvmStatic
    fun getExtensionOrNull(message: ExtensibleMessage, extension: MessageExtension): Any? {
      // getExtension is called only after hasExtension confirms the extension is present;
      // otherwise the result is null.
      return if (message.hasExtension(extension)) message.getExtension(extension) else null
    }

    /**
     * A null parameter or an invariant projection is returned unchanged. When the parameter's
     * declared variance equals the projection's kind, the variance is dropped into a
     * PlainTypeProjection. Otherwise, for example an out argument for an in parameter, the
     * argument is wrapped in a captured type.
     */
    @JvmStatic
    fun captureIfNeeded(projection: TypeArgumentProjection, parameter: TypeParameterMember?): TypeArgumentProjection {
      if (parameter != null && projection.projectionKind() != ProjectionVariance.INVARIANT) {
        if (parameter.variance == projection.projectionKind()) {
          val result: PlainTypeProjection
          if (projection.isStarProjection()) {
            // A star projection's type is built lazily through a DeferredType whose storage
            // manager takes no locks.
            val storageManager: LockingStorageManager = StorageManagers.NO_LOCKS
            val computation = IndexedTypeComputation(projection, 10)
            val deferred = DeferredType(storageManager, computation)
            result = PlainTypeProjection(deferred)
          } else {
            val type: TypeModel = projection.type
            result = PlainTypeProjection(type)
          }
          return result
        }
        val constructor = CaptureConstructor(projection)
        val attributes: TypeAttributeSet = AttributeDefaults.EMPTY
        val captured = CapturedProjectionType(projection, constructor, false, attributes)
        return PlainTypeProjection(captured)
      }
      return projection
    }

    @JvmStatic
    fun classIdentifierAt(nameTable: NameTable, index: Int): ClassIdentifier {
      return ClassIdentifier.of(nameTable.qualifiedClassName(index), nameTable.isLocalClassName(index))
    }

    @JvmStatic
    fun enhancementOf(type: TypeModel): TypeModel? {
      return if (type is EnhancedType) type.enhancement() else null
    }

    /**
     * Arguments are paired with parameters by position; zip stops at the shorter list. Any other
     * substitution is wrapped as a whole in a CapturingSubstitution.
     */
    @JvmStatic
    fun wrapWithCapturing(substitution: Substitution): Substitution {
      val wrapped: Substitution
      if (substitution is ParameterArgumentSubstitution) {
        val arguments = substitution.arguments
        val parameters = substitution.parameters
        val capturedArguments = arguments.zip(parameters)
          .map { (argument, parameter) -> captureIfNeeded(argument, parameter) }
          .toTypedArray()
        wrapped = ParameterArgumentSubstitution(parameters, capturedArguments, true)
      } else {
        wrapped = CapturingSubstitution(substitution, true)
      }
      return wrapped
    }

    /**
     * Returns null when the field is absent or the index is not below the stored list size, and
     * throws IllegalArgumentException for non-repeated extensions.
     */
    @JvmStatic
    fun getRepeatedExtensionOrNull(message: ExtensibleMessage, extension: MessageExtension, index: Int): Any? {
      message.verifyExtension(extension)
      val fields: ExtensionFields = message.extensions
      val descriptor: ExtensionDescriptor = extension.descriptor
      if (!descriptor.isRepeated) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
      }
      val value = fields.getField(descriptor)
      val result: Any?
      if (index < (if (value == null) 0 else (value as List<*>).size)) {
        message.verifyExtension(extension)
        if (!descriptor.isRepeated) {
          throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val repeated = fields.getField(descriptor) ?: throw IndexOutOfBoundsException()
        // The stored element is converted through the extension's fromFieldValue before it is
        // returned.
        result = extension.fromFieldValue((repeated as List<*>)[index])
      } else {
        result = null
      }
      return result
    }

    /** Bit 1 of [flags] adds the return type, bit 2 adds the name. */
    @JvmStatic
    fun buildJvmDescriptor(function: FunctionMember, flags: Int): String {
      var returnsVoid = false
      val withReturnType = flags and 1 != 0
      val withName = flags and 2 != 0
      val builder = StringBuilder()
      if (withName) {
        val name: String
        if (function is ConstructorMember) {
          name = "<init>"
        } else {
          name = (function as NamedMember).name.asString()
        }
        builder.append(name)
      }
      builder.append("(")
      val receiver: ReceiverParameter? = function.extensionReceiver()
      if (receiver != null) {
        val type = (receiver as TypedMember).type
        builder.append(mapToJvmType(type))
      }
      for (parameter in function.valueParameters() as List<ValueParameterMember>) {
        val type = (parameter as ValueMember).type
        builder.append(mapToJvmType(type))
      }
      builder.append(")")
      if (withReturnType) {
        if (function !is ConstructorMember) {
          val returnType = function.returnType!!
          val builtInName = BuiltInTypes.builtInName
          // Only a non-nullable Unit return on something other than a property getter becomes V; a
          // nullable Unit or a getter's Unit is mapped like any other type.
          if (BuiltInTypes.isConstructedFrom(returnType, BuiltInNames.UNIT)) {
            val unitReturnType = function.returnType!!
            if (!TypeChecks.isNullable(unitReturnType) && function !is PropertyGetterMember) {
              returnsVoid = true
            }
          }
        } else {
          returnsVoid = true
        }
        if (returnsVoid) {
          builder.append("V")
        } else {
          val returnType = function.returnType!!
          builder.append(mapToJvmType(returnType))
        }
      }
      return builder.toString()
    }

    @JvmStatic
    fun isSpecialMember(callableMemberDescriptor: CallableMember): Boolean {
      // The cheap short-name test runs first, so most members are rejected before a signature is
      // computed.
      val contains = SpecialSignatures.shortNames.contains((callableMemberDescriptor as NamedMember).name)
      if (!contains) {
        return false
      }
      // A member is special directly when its signature is listed and it has no value parameters.
      // Otherwise only a built-in with at least one overridden member can qualify, by inheritance
      // through the recursion below.
      if (!(SpecialSignatures.signatures as Iterable<Any?>).contains(SignatureComputation.computeSignature(callableMemberDescriptor))
        || !callableMemberDescriptor.valueParameters().isEmpty()
      ) {
        if (!BuiltInTypes.isBuiltIn(callableMemberDescriptor)) {
          return false
        }
        val overriddenDescriptors = callableMemberDescriptor.overriddenMembers() as Collection<*>
        if (overriddenDescriptors.isEmpty()) {
          return false
        }
        // special if any overridden member is special
        for (overridden in overriddenDescriptors) {
          if (isSpecialMember(overridden as CallableMember)) {
            return true
          }
        }
        return false
      }
      return true
    }

    @JvmStatic
    fun describeFailure(check: MemberCheck, functionDescriptor: FunctionMember): String? {
      // Returns the check's description only when the member fails the check, and null when it
      // passes.
      return if (!check.check(functionDescriptor)) check.description else null
    }

    @JvmStatic
    fun jvmSignatureOf(callable: CallableDeclaration): String? {
      // Local callables, members not declared in a class, members of classes with special names
      // and originals that are not simple functions all produce null.
      if (DescriptorChecks.isLocal(callable)) {
        return null
      }
      val container: Declaration = callable.containingDeclaration()
      val classDeclaration = container as? ClassDeclaration ?: return null
      if (classDeclaration.name.isSpecial) {
        return null
      }
      val original = callable.original()
      val function = original as? SimpleFunctionMember ?: return null
      // Flags 3 put both the name and the return type into the descriptor. It is built from
      // original(), not from a substituted copy.
      return kotlin.jvm.internal.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2.wwwwqcqqweqwqeqeqwwwwwwww(
        classDeclaration,
        buildJvmDescriptor(function, 3)
      )
    }

    /** Writes alternating runs of [startColor] and its inverse; returns the number of cells written. */
    @JvmStatic
    fun appendRuns(target: BooleanArray, position: Int, runLengths: IntArray, startColor: Boolean): Int {
      var pos = position
      var color = startColor
      var added = 0
      for (length in runLengths) {
        var j = 0
        while (j < length) {
          target[pos] = color
          j++
          pos++
        }
        added += length
        color = color xor true
      }
      return added
    }

    /**
     * Tries the themed loader first while themeApiAvailable holds. A NoClassDefFoundError turns
     * that path off for all later calls. An IllegalStateException is rethrown when both contexts
     * share a package and otherwise goes to DrawableLoader. NotFoundException and the disabled
     * flag both end in the resources lookup at the bottom.
     */
    @JvmStatic
    fun loadDrawable(context: Context, targetContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
      try {
        if (themeApiAvailable) {
          return kotlin.jvm.internal.qqqwwwewwwewqewwwewqwqeqeqqcqqweq_2.wqeqeqqcqweqwqewewwwewqqqqwww(
            if (theme != null) ThemedContextWrapper(targetContext, theme) else targetContext,
            id
          )
        }
      } catch (e: NoClassDefFoundError) {
        themeApiAvailable = false
      } catch (e: IllegalStateException) {
        if (context.packageName == targetContext.packageName) {
          throw e
        }
        val compatState: Any? = ContextSupport.sharedLock
        return DrawableLoader.getDrawable(targetContext, id)
      } catch (e: Resources.NotFoundException) {
        // falls back to loading through the resources below
      }
      // Without an explicit theme, the target context's own theme is used, so the lookup still
      // resolves themed attributes.
      val resolvedTheme = theme ?: targetContext.theme
      val resources = targetContext.resources
      val cachedValues = androidx.core.content.res.qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe
      return androidx.core.content.res.cqcccccqqcqweqwqewccqweq_2.qqwqwqwqweqcqweqwccccweqweqwewqeqeqqweqcqweqwweqweqwe(
        resources,
        id,
        resolvedTheme
      )
    }

    @JvmStatic
    fun wrapWithEnhancement(type: ResolvedType, enhancement: TypeModel?): ResolvedType {
      // A null enhancement returns the same instance. Basic and flexible types get their matching
      // wrapper, and any other ResolvedType throws NoWhenBranchMatchedException.
      if (enhancement == null) {
        return type
      }
      val wrapped: ResolvedType
      if (type is BasicType) {
        wrapped = SimpleEnhancedType(type, enhancement)
      } else {
        if (type !is FlexibleBoundsType) {
          throw NoWhenBranchMatchedException()
        }
        wrapped = FlexibleEnhancedType(type, enhancement)
      }
      return wrapped
    }

    @JvmStatic
    fun isErrorType(type: TypeModel): Boolean {
      // Unwrapping comes first, so wrappers around an error count too; a flexible type counts when
      // its delegate is an error.
      val unwrapped: ResolvedType = type.unwrap()
      return unwrapped is ErrorMarkerType ||
        unwrapped is FlexibleBoundsType && unwrapped.delegateType() is ErrorMarkerType
    }

    @JvmStatic
    fun inheritEnhancement(type: ResolvedType, origin: TypeModel): ResolvedType {
      // When origin carries no enhancement, type is returned unchanged.
      return wrapWithEnhancement(type, enhancementOf(origin))
    }

    @JvmStatic
    fun mapToJvmType(type: TypeModel): JvmTypeInfo {
      return TypeMappings.mapToJvm(
        type,
        JvmTypeFactory.INSTANCE,
        kotlin.reflect.jvm.internal.impl.utils.qqqwwwccqweqqcqweqwqewccqweqcccccqqqqqccccccqweq_2.ccqweqqqqqqcqqweqqqqwwwqqqq
      ) as JvmTypeInfo
    }

    @JvmStatic
    fun threadSafePool(size: Int, factory: InstanceFactory): ManagedPool {
      // size goes only to the inner pool; ManagedPool gets the fixed 10 and the shared
      // defaultResetter.
      val pool = androidx.core.util.wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2(size)
      val resetter = defaultResetter
      return ManagedPool(10, pool, factory, resetter)
    }

    /** Keeps the most specific member of each overridable group, plus members that conflict with it. */
    @JvmStatic
    fun selectMostSpecificInGroups(collection: Collection<*>, descriptorByHandle: (Any?) -> Any?): Collection<*> {
      // Empty and single-element collections are returned as the same instance, without copying.
      if (collection.size <= 1) {
        return collection
      }
      val queue = LinkedList<Any?>(collection)
      val result = kotlin.reflect.jvm.internal.impl.utils.qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2()
      // Nothing in this loop shrinks queue, so it ends only because extractOverridableGroup takes
      // each group out of it.
      while (!queue.isEmpty()) {
        val next = queue.first()
        val conflicted = kotlin.reflect.jvm.internal.impl.utils.qqqqqcqweqwqewwqeqeqwwwwqcqweqwqew_2()
        val group = OverrideResolution.extractOverridableGroup(
          next,
          queue,
          descriptorByHandle,
          IndexedConsumer(conflicted, 14)
        )
        // A group of one with no conflicts needs no specificity comparison.
        if (group.size == 1 && conflicted.isEmpty()) {
          val single = group.single()
          result.add(single)
          continue
        }
        val mostSpecific = OverrideResolution.selectMostSpecific(group, descriptorByHandle)
        val mostSpecificDescriptor = descriptorByHandle.invoke(mostSpecific) as CallableDeclaration
        // Each group member that the chosen member is not more specific than is recorded as a
        // conflict, so ambiguous overrides stay in the result.
        for (handle in group) {
          if (!OverrideResolution.isMoreSpecific(
              mostSpecificDescriptor,
              descriptorByHandle.invoke(handle) as CallableDeclaration
            )
          ) {
            conflicted.add(handle)
          }
        }
        // Conflicts are added ahead of the most specific member, so for each group they come first
        // in the result.
        if (!conflicted.isEmpty()) {
          result.addAll(conflicted)
        }
        result.add(mostSpecific)
      }
      return result
    }
  }
}
