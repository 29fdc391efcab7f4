// Stands in for io.realm.RealmQuery (io.realm:realm-android-library runs on Android devices only).
// Conditions on field paths ("name", "store.id") are tested on the stored objects of a class, or on
// the objects of a list or results it was made from; conditions are joined by AND unless or() stands
// between them, and beginGroup/endGroup bracket them.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object object);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object object) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    final Realm realm;
    final Class<E> clazz;
    private final List<E> base;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Condition condition) {
        final boolean negate = negateNext;
        negateNext = false;
        List<List<Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(negate ? object -> !condition.test(object) : condition);
        return this;
    }

    /** True when some value at the field path passes the test. */
    private RealmQuery<E> any(final String fieldName, final java.util.function.Predicate<Object> test) {
        // No type check is made on the field: a value of another type simply fails the test and
        // matches nothing. Realm's equalTo throws IllegalArgumentException when the argument's
        // type does not match the field's type.
        checkField(fieldName);
        return add(object -> {
            for (Object value : RealmStore.values(object, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private void checkField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty fieldname required.");
        }
        if (clazz != RealmObject.class) {
            Class<?> type = clazz;
            for (String name : fieldName.split("\\.")) {
                java.lang.reflect.Field field = RealmStore.field(type, name);
                type = field.getType();
                if (java.util.List.class.isAssignableFrom(type)) {
                    java.lang.reflect.Type generic = field.getGenericType();
                    type = generic instanceof java.lang.reflect.ParameterizedType
                            ? (Class<?>) ((java.lang.reflect.ParameterizedType) generic).getActualTypeArguments()[0]
                            : Object.class;
                }
            }
        }
    }

    private static boolean same(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            if (value instanceof Double || value instanceof Float || expected instanceof Double || expected instanceof Float) {
                return ((Number) value).doubleValue() == ((Number) expected).doubleValue();
            }
            return ((Number) value).longValue() == ((Number) expected).longValue();
        }
        return Objects.equals(value, expected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---------------------------------------------------------------- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> value == null ? v == null : same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().isNull(fieldName);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    /** Matches the whole text against a pattern where ? stands for one character and * for any run. */
    public RealmQuery<E> like(String fieldName, String value) {
        final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(
                java.util.regex.Pattern.quote(value).replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q"),
                java.util.regex.Pattern.DOTALL);
        return any(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    /**
     * Private in this stub, unlike Realm, where not() is public and negates the next condition or
     * group.
     */
    private RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> or() {
        // An or() with no condition before or after it leaves an empty alternative. Group.test
        // passes every object on an empty alternative, while Realm reports a missing side of the
        // OR as an error.
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        final Group group = groups.pop();
        return add(group::test);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkField(fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    // ---------------------------------------------------------------- names the app calls

    /** equalTo(String, Integer), under the name the app calls. */
    public RealmQuery<E> l(String fieldName, Integer value) {
        return equalTo(fieldName, value);
    }

    /** equalTo(String, String), under the name the app calls. */
    public RealmQuery<E> m(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    /** equalTo(String, Boolean), under the name the app calls. */
    public RealmQuery<E> k(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    /** notEqualTo(String, Integer), under the name the app calls. */
    public RealmQuery<E> z(String fieldName, Integer value) {
        return notEqualTo(fieldName, value);
    }

    /** contains(String, String), under the name the app calls. */
    public RealmQuery<E> c(String fieldName, String value) {
        return contains(fieldName, value);
    }

    /** like(String, String), under the name the app calls. */
    public RealmQuery<E> A(String fieldName, String value) {
        return like(fieldName, value);
    }

    /** isNotNull, under the name the app calls. */
    public RealmQuery<E> w(String fieldName) {
        return isNotNull(fieldName);
    }

    /** isNull, under the name the app calls. */
    public RealmQuery<E> x(String fieldName) {
        return isNull(fieldName);
    }

    /** beginGroup, under the name the app calls. */
    public RealmQuery<E> a() {
        return beginGroup();
    }

    /** endGroup, under the name the app calls. */
    public RealmQuery<E> i() {
        return endGroup();
    }

    /** findAll, under the name the app calls. */
    public RealmResults<E> r() {
        return findAll();
    }

    /** findFirst, under the name the app calls. */
    public E s() {
        return findFirst();
    }

    // ---------------------------------------------------------------- results

    /** The objects that pass every condition now, in the query's order. */
    List<E> evaluate() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without a matching endGroup()");
        }
        List<E> source = base != null ? new ArrayList<>(base) : realm.store.all(clazz);
        List<E> found = new ArrayList<>();
        Group group = groups.peek();
        for (E object : source) {
            if (object instanceof RealmObject && ((RealmObject) object).realm$rowId != 0
                    && !((RealmObject) object).isManaged()) {
                continue;
            }
            if (group.test(object)) {
                found.add(object);
            }
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(found, comparator());
        }
        return found;
    }

    private Comparator<E> comparator() {
        return (a, b) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                List<Object> left = RealmStore.values(a, sortFields.get(i));
                List<Object> right = RealmStore.values(b, sortFields.get(i));
                int result = compare(left.isEmpty() ? null : left.get(0), right.isEmpty() ? null : right.get(0));
                if (result != 0) {
                    return sortOrders.get(i) == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    public RealmResults<E> findAll() {
        // The query is not evaluated here, unlike Realm, which runs it at findAll. RealmResults
        // calls evaluate on its first read, so an unclosed beginGroup throws only then.
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    public Number max(String fieldName) {
        checkField(fieldName);
        Number max = null;
        for (E object : evaluate()) {
            for (Object value : RealmStore.values(object, fieldName)) {
                // Values that are not numbers are skipped, so max on a text field gives null here;
                // Realm's max throws IllegalArgumentException for a field that is not a number
                // type.
                if (value instanceof Number && (max == null || compare(value, max) > 0)) {
                    max = (Number) value;
                }
            }
        }
        return max;
    }
}
