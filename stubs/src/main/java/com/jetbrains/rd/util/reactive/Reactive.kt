// Stand-in for the host (the IDE platform): rd reactive signals and properties. Advised handlers
// really get every fired value until their lifetime terminates.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.util.concurrent.CopyOnWriteArrayList

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T

  fun set(newValue: T)
}

class Signal<T> : ISource<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  fun fire(value: T) {
    handlers.forEach { it(value) }
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }
}

open class Property<T>(initial: T) : IProperty<T> {
  private val signal = Signal<T>()
  override val change: ISource<T> get() = signal

  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      signal.fire(newValue)
    }

  override fun set(newValue: T) { value = newValue }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handler(value)
    signal.advise(lifetime, handler)
  }
}

/** An optional previous value: [asNullable] is null before the first change. */
class Maybe<out T>(private val present: Boolean, private val content: T?) {
  val asNullable: T? get() = if (present) content else null
}

/** Calls [handler] with the previous value (absent on the first call) and the new one. */
fun <T> IPropertyView<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: Maybe<T>, next: T) -> Unit) {
  var prev = Maybe<T>(false, null)
  advise(lifetime) { next ->
    handler(prev, next)
    prev = Maybe(true, next)
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) {
  advise(lifetime) { if (it != null) handler(it) }
}

/** A view whose value is [transform] of this property's value, following its changes. */
fun <T, R> IPropertyView<T>.map(transform: (T) -> R): IPropertyView<R> {
  val source = this
  return object : IPropertyView<R> {
    override val value: R get() = transform(source.value)
    override val change: ISource<R> = object : ISource<R> {
      override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = source.change.advise(lifetime) { handler(transform(it)) }
    }

    override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = source.advise(lifetime) { handler(transform(it)) }
  }
}

/** Calls [handler] for each non-null value, with a lifetime that ends when the value changes. */
fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
  var current: com.jetbrains.rd.util.lifetime.LifetimeDefinition? = null
  advise(lifetime) { value ->
    current?.terminate()
    current = null
    if (value != null) handler(lifetime.createNested().also { current = it }, value)
  }
}

/** A read-only map that can be viewed entry by entry. */
interface IViewableMap<K : Any, V : Any> : Map<K, V> {
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit)

  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) =
    view(lifetime) { entryLifetime: Lifetime, key: K, value: V -> handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(key, value)) }
}

/** A map whose views see each entry added, with a lifetime that ends when the entry is removed or replaced. */
class ViewableMap<K : Any, V : Any> : IViewableMap<K, V> {
  private val map = LinkedHashMap<K, V>()
  private val entryLifetimes = HashMap<K, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
  private val views = CopyOnWriteArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

  override val entries: Set<Map.Entry<K, V>> get() = synchronized(map) { map.entries.toSet() }
  override val keys: Set<K> get() = synchronized(map) { map.keys.toSet() }
  override val values: Collection<V> get() = synchronized(map) { map.values.toList() }
  override val size: Int get() = synchronized(map) { map.size }
  override fun isEmpty(): Boolean = size == 0
  override fun containsKey(key: K): Boolean = synchronized(map) { map.containsKey(key) }
  override fun containsValue(value: V): Boolean = synchronized(map) { map.containsValue(value) }

  override operator fun get(key: K): V? = synchronized(map) { map[key] }

  /** Removes the entry of [key], ending its lifetime in every view. */
  fun remove(key: K): V? {
    val (value, entryLifetime) = synchronized(map) { map.remove(key) to entryLifetimes.remove(key) }
    entryLifetime?.terminate()
    return value
  }

  operator fun set(key: K, value: V) {
    val entryLifetime = com.jetbrains.rd.util.lifetime.LifetimeDefinition()
    val previous = synchronized(map) {
      map[key] = value
      entryLifetimes.put(key, entryLifetime)
    }
    previous?.terminate()
    views.forEach { (lifetime, handler) -> if (lifetime.isAlive) handler(entryLifetime, key, value) }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    if (!lifetime.isAlive) return
    val view = lifetime to handler
    views.add(view)
    lifetime.onTermination { views.remove(view) }
    val current = synchronized(map) { map.keys.map { Triple(entryLifetimes.getValue(it), it, map.getValue(it)) } }
    current.forEach { (entryLifetime, key, value) -> handler(entryLifetime, key, value) }
  }
}

interface IOptPropertyView<out T : Any> {
  val valueOrNull: T?
}

interface IOptProperty<T : Any> : IOptPropertyView<T> {
  fun set(value: T)
}

/** A property that has no value until one is set (or one is given at the start). */
class OptProperty<T : Any>() : IOptProperty<T>, ISource<T> {
  private val signal = Signal<T>()

  @Volatile
  override var valueOrNull: T? = null
    private set

  constructor(initial: T) : this() {
    valueOrNull = initial
  }

  override fun set(value: T) {
    if (valueOrNull == value) return
    valueOrNull = value
    signal.fire(value)
  }

  /** Calls [handler] with the value, if there is one, and with each value set later. */
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    valueOrNull?.let(handler)
    signal.advise(lifetime, handler)
  }
}

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default

/** Keeps [target] equal to this property for as long as [lifetime] lives. */
fun <T> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) = advise(lifetime) { target.value = it }

/** Keeps [target] holding [transform] of each entry of this map while the entry and [lifetime] live. */
fun <K : Any, V : Any, R : Any> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: ViewableMap<K, R>, transform: (V) -> R) =
  view(lifetime) { entryLifetime: Lifetime, key: K, value: V ->
    target[key] = transform(value)
    entryLifetime.onTermination { target.remove(key) }
  }

/** Calls [handler] each time this property becomes false (and at once if it is false now). */
fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, handler: (Lifetime) -> Unit) =
  viewNotNull(lifetime) { valueLifetime, value -> if (!value) handler(valueLifetime) }

/** Calls [handler] each time this property becomes true (and at once if it is true now). */
fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, handler: (Lifetime) -> Unit) =
  viewNotNull(lifetime) { valueLifetime, value -> if (value) handler(valueLifetime) }

/** A list whose advisers hear of each element added or removed. */
interface IViewableList<T : Any> : List<T>, ISource<IViewableList.Event<T>> {
  class Event<T>(val added: Boolean, val index: Int, val value: T)

  /** Calls [handler] for each element, now and when added, with a lifetime that ends when it is removed. */
  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit)
}

class ViewableList<T : Any> : java.util.AbstractList<T>(), IViewableList<T> {
  private val list = ArrayList<T>()
  private val lifetimes = ArrayList<com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
  private val signal = Signal<IViewableList.Event<T>>()

  override val size: Int get() = synchronized(list) { list.size }
  override fun get(index: Int): T = synchronized(list) { list[index] }

  override fun add(index: Int, element: T) {
    synchronized(list) {
      list.add(index, element)
      lifetimes.add(index, com.jetbrains.rd.util.lifetime.LifetimeDefinition())
    }
    signal.fire(IViewableList.Event(true, index, element))
  }

  override fun removeAt(index: Int): T {
    val (element, elementLifetime) = synchronized(list) { list.removeAt(index) to lifetimes.removeAt(index) }
    elementLifetime.terminate()
    signal.fire(IViewableList.Event(false, index, element))
    return element
  }

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) = signal.advise(lifetime, handler)

  override fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    advise(lifetime) { event -> if (event.added) handler(synchronized(list) { lifetimes[event.index] }, event.index, event.value) }
    synchronized(list) { list.indices.map { Triple(lifetimes[it], it, list[it]) } }.forEach { (l, i, v) -> handler(l, i, v) }
  }
}

fun Signal<Unit>.fire() = fire(Unit)

/** Calls [handler] with the first value only (a present value counts), then stops listening. */
fun <T : Any> ISource<T?>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = lifetime.createNested()
  advise(once) { value ->
    if (value != null && once.isAlive) {
      once.terminate()
      handler(value)
    }
  }
}
