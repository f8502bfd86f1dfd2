package serializers

import kotlin.Unit
import kotlin.jvm.internal.BooleanCompanionObject
import kotlin.jvm.internal.ByteCompanionObject
import kotlin.jvm.internal.CharCompanionObject
import kotlin.jvm.internal.DoubleCompanionObject
import kotlin.jvm.internal.FloatCompanionObject
import kotlin.jvm.internal.IntCompanionObject
import kotlin.jvm.internal.LongCompanionObject
import kotlin.jvm.internal.ShortCompanionObject
import kotlin.jvm.internal.StringCompanionObject
import kotlin.o_2
import kotlin.reflect.KClass
import kotlin.s_2
import kotlin.v
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.a1_2
import kotlinx.serialization.internal.b0_2
import kotlinx.serialization.internal.d0_2
import kotlinx.serialization.internal.f2_2
import kotlinx.serialization.internal.f_2
import kotlinx.serialization.internal.g0_2
import kotlinx.serialization.internal.g2_2
import kotlinx.serialization.internal.h1_2
import kotlinx.serialization.internal.h_2
import kotlinx.serialization.internal.i2_2
import kotlinx.serialization.internal.j2_2
import kotlinx.serialization.internal.k_2
import kotlinx.serialization.internal.l2_2
import kotlinx.serialization.internal.m2_2
import kotlinx.serialization.internal.o2_2
import kotlinx.serialization.internal.p2_2
import kotlinx.serialization.internal.q0_2
import kotlinx.serialization.internal.q_2
import kotlinx.serialization.internal.v0_2
import kotlinx.serialization.internal.z1_2

/**
 * Returns the serializer for [Char] values.
 */
 val CharCompanionObject.charSerializer: KSerializer<Char> get() = CharSerializer

/**
 * Returns the serializer for [Double] values.
 */
 val DoubleCompanionObject.doubleSerializer: KSerializer<Double> get() = DoubleSerializer

/**
 * Returns the serializer for [Float] values.
 */
 val FloatCompanionObject.floatSerializer: KSerializer<Float> get() = FloatSerializer

/**
 * Returns the serializer for [Int] values.
 */
 val IntCompanionObject.intSerializer: KSerializer<Int> get() = IntSerializer

/**
 * Returns the serializer for [Long] values.
 */
 val LongCompanionObject.longSerializer: KSerializer<Long> get() = LongSerializer

/**
 * Returns the serializer for [Short] values.
 */
 val ShortCompanionObject.shortSerializer: KSerializer<Short> get() = ShortSerializer

/**
 * Returns the serializer for [String] values.
 */
 val StringCompanionObject.stringSerializer: KSerializer<String> get() = StringSerializer

/**
 * Returns a serializer for duration values.
 */
 val kotlin.time.a_2.a_3.durationSerializer: KSerializer<*> get() = d0_2



/**
 * Returns a serializer for arrays holding elements of the given [elementSerializer].
 */
public fun <T : Any> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<T>): KSerializer<Array<T>> =
    ReferenceArraySerializer(kClass, elementSerializer)

/**
 * Returns a serializer for arrays holding primitive elements of the [Byte] type.
 */
 fun byteArraySerializer(): KSerializer<ByteArray> = h_2

/**
 * Returns a serializer for arrays holding primitive elements of the [Char] type.
 */
 fun charArraySerializer(): KSerializer<CharArray> = k_2

/**
 * Returns a serializer for arrays holding primitive elements of the [Double] type.
 */
 fun doubleArraySerializer(): KSerializer<DoubleArray> = q_2

/**
 * Returns a serializer for arrays holding primitive elements of the [Boolean] type.
 */
 fun booleanArraySerializer(): KSerializer<BooleanArray> = b0_2

/**
 * Returns a serializer for arrays holding primitive elements of the [Float] type.
 */
 fun floatArraySerializer(): KSerializer<FloatArray> = g0_2

/**
 * Returns a serializer for arrays holding primitive elements of the [Int] type.
 */
 fun intArraySerializer(): KSerializer<IntArray> = q0_2

/**
 * Returns a serializer for lists holding elements of the given [elementSerializer].
 */
public fun <T: Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = f_2(elementSerializer)

/**
 * Returns a serializer for arrays holding primitive elements of the [Long] type.
 */
 fun longArraySerializer(): KSerializer<LongArray> = a1_2

/**
 * Returns a serializer for [Map.Entry] built from the given key and value serializers.
 */
 fun <K, V> mapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
    MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Creates a [Pair] serializer from the given serializers of its first and second elements.
 */
public fun <A : Any, B : Any> pairSerializer(
    keySerializer: KSerializer<A>,
    valueSerializer: KSerializer<B>
): KSerializer<Pair<A, B>> = PairSerializer(keySerializer, valueSerializer)

/**
 * Returns a serializer for arrays holding primitive elements of the [Short] type.
 */
 fun shortArraySerializer(): KSerializer<ShortArray> = z1_2

/**
 * Creates a [Triple] serializer from the given serializers of its elements.
 */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)



/**
 * K and V are bounded by Any, so keys and values are non-null. Nullable elements need a serializer
 * from nullableSerializer().
 */
public fun <K : Any, V : Any> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> = v0_2(keySerializer, valueSerializer)

 fun unitArraySerializer(): KSerializer<Array<Unit>> = f2_2

 /**
  * Typed with a star projection, so callers must cast before using it for a concrete type.
  */
 fun extraArraySerializer(): KSerializer<*> = i2_2

 fun otherArraySerializer(): KSerializer<*> = l2_2

/**
 * Object representing the serializer for the [Boolean] type.
 */
@Suppress("UnusedReceiverParameter", "PropertyName")
 val BooleanCompanionObject.booleanSerializer: KSerializer<Boolean> get() = BooleanSerializer

/**
 * Object representing the serializer for the [Byte] type.
 */
@Suppress("UnusedReceiverParameter", "PropertyName")
 val ByteCompanionObject.byteSerializer: KSerializer<Byte> get() = ByteSerializer

/**
 * Returns o_2, not the UnitSerializer that Unit.serializer below returns.
 */
@Suppress("UnusedReceiverParameter", "PropertyName")
 fun unitSerializer(): KSerializer<Unit> = o2_2

/**
 * Returns the serializer for the [Unit] value.
 */
@Suppress("UnusedReceiverParameter")
 val Unit.serializer: KSerializer<Unit> get() = UnitSerializer

/**
 * Returns a serializer that also accepts `null`, wrapping this one unless its descriptor already does.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // An already nullable serializer is returned unchanged, so calling this twice never adds a
    // second wrapper. The unchecked cast is only taken on that branch.
    return if (descriptor.b()) this as KSerializer<T?> else h1_2(this)
}

// UNSIGNED

 val v.a_2.ulongSerializer: KSerializer<*> get() = p2_2

 /**
  * The receiver only sets where the property is called from. Its value is never read, as with
  * every receiver-based property in this file.
  */
 val o_2.a_2.ubyteSerializer: KSerializer<*> get() = g2_2
 val kotlin.q_2.a_2.ushortSerializer: KSerializer<*> get() = j2_2
 val s_2.a_2.uintSerializer: KSerializer<*> get() = m2_2
