// Stand-in for the app's backend (part): reads ApiUrl's Retrofit annotations and shapes answers to its declared types.
package backend;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Api {
    static class Route {
        Type type;
        final Set<String> params = new HashSet<>();
    }

    /** A page of records that also knows how many matched in all. */
    static class Page extends ArrayList<Object> {
        int total;
    }

    /** Names of the list field that makes a bean a "paged bean". */
    static final Set<String> PAGE_LISTS = new HashSet<>(Arrays.asList("list", "data", "datalist", "datas", "rows", "records", "items"));

    final Gson gson = new Gson();
    final Map<String, List<Route>> routes = new HashMap<>();

    /** Reads every @GET/@POST method of ApiUrl: its path, its parameters' names and the T of Observable<BaseResponse<T>>. */
    Api() throws ClassNotFoundException {
        for (Method m : Class.forName("com.example.jiajiale.network.ApiUrl").getMethods()) {
            String path = null;
            for (Annotation a : m.getAnnotations()) {
                String n = a.annotationType().getSimpleName();
                if (n.equals("GET") || n.equals("POST")) path = value(a);
            }
            if (path == null || path.isEmpty()) continue;
            Route r = new Route();
            for (Annotation[] as : m.getParameterAnnotations())
                for (Annotation a : as) if (value(a) != null) r.params.add(value(a));
            Type t = arg(m.getGenericReturnType());
            r.type = raw(t).getSimpleName().equals("BaseResponse") ? arg(t) : t;
            routes.computeIfAbsent("/" + path.replaceFirst("^/", ""), k -> new ArrayList<>()).add(r);
        }
    }

    static String value(Annotation a) {
        try {
            Object v = a.annotationType().getMethod("value").invoke(a);
            return v instanceof String ? (String) v : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The route of a path; where methods share it, the one whose parameter names best match the sent names. */
    Route route(String path, Set<String> sent) {
        Route best = null;
        int score = -1;
        for (Route r : routes.getOrDefault(path, Collections.emptyList())) {
            int s = 0;
            for (String n : sent) if (r.params.contains(n)) s++;
            if (s > score) {
                best = r;
                score = s;
            }
        }
        return best;
    }

    static Type arg(Type t) {
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType) return Object[].class;
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    static boolean own(Class<?> c) {
        return c.getName().startsWith("com.example.jiajiale.");
    }

    static boolean isList(Class<?> c) {
        return Collection.class.isAssignableFrom(c) || c.isArray();
    }

    /** The element type of a list type, of an array, or of a bean that extends ArrayList<E>. */
    static Type element(Type t) {
        Class<?> c = raw(t);
        if (t instanceof GenericArrayType) return ((GenericArrayType) t).getGenericComponentType();
        if (c.isArray()) return c.getComponentType();
        if (t instanceof ParameterizedType) return arg(t);
        return c.getGenericSuperclass() instanceof ParameterizedType ? arg(c.getGenericSuperclass()) : Object.class;
    }

    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) out.add(f);
        return out;
    }

    static String name(Field f) {
        SerializedName s = f.getAnnotation(SerializedName.class);
        return s != null ? s.value() : f.getName();
    }

    /** The list field of a paged bean (a bean with a list named list, data, dataList, …), or null. */
    static Field pageList(Class<?> c) {
        if (!own(c)) return null;
        for (Field f : fields(c)) if (isList(f.getType()) && PAGE_LISTS.contains(name(f).toLowerCase())) return f;
        return null;
    }

    static boolean listy(Type t) {
        return isList(raw(t)) || pageList(raw(t)) != null;
    }

    /** A field of a record; "house_id" is also read as house.id and "lease.house.id" walks the nesting. */
    @SuppressWarnings("unchecked")
    static Object get(Map<String, Object> m, String name) {
        if (m.containsKey(name)) return m.get(name);
        int i = name.indexOf('.');
        if (i > 0 && m.get(name.substring(0, i)) instanceof Map) return get((Map<String, Object>) m.get(name.substring(0, i)), name.substring(i + 1));
        i = name.lastIndexOf('_');
        if (i > 0 && m.get(name.substring(0, i)) instanceof Map) return ((Map<?, ?>) m.get(name.substring(0, i))).get(name.substring(i + 1));
        return null;
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static Double num(Object v) {
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : v instanceof Boolean ? ((Boolean) v ? 1.0 : 0.0) : Double.valueOf(str(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Turns kept data into what the type asks for: a record into a bean with the bean's field names (absent
     * strings, lists and app beans get empty values; a field the record holds as null stays absent), a page into a list or into a paged bean's list and count,
     * a record into its id where a string or number is asked, text "a,b" into a list where a list is asked (a time
     * "yyyy-MM-dd HH:mm:ss" into its numbers).
     */
    @SuppressWarnings("unchecked")
    Object shape(Object v, Type t, int depth) {
        Class<?> c = raw(t);
        if (c == Object.class && depth == 0) return new LinkedHashMap<>();
        if (c == Object.class || Map.class.isAssignableFrom(c)) return v;
        if (c == String.class) {
            if (v instanceof Map) return str(((Map<?, ?>) v).get("id"));
            if (v instanceof Collection) {
                List<String> s = new ArrayList<>();
                for (Object o : (Collection<?>) v) s.add(o instanceof Map ? str(((Map<?, ?>) o).get("id")) : str(o));
                return String.join(",", s);
            }
            return str(v);
        }
        if (c == boolean.class || c == Boolean.class) {
            Double d = num(v);
            return v == null && c == Boolean.class && depth > 0 ? null : d != null ? d != 0 : "true".equals(v);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            Double d = num(v instanceof Map ? ((Map<?, ?>) v).get("id") : v instanceof Collection ? ((Collection<?>) v).size() : v);
            if (d == null) return c.isPrimitive() || depth == 0 ? 0 : null;
            if (c == int.class || c == Integer.class || c == short.class || c == Short.class || c == byte.class || c == Byte.class) return d.intValue();
            if (c == long.class || c == Long.class) return d.longValue();
            return c == float.class || c == Float.class ? (Object) d.floatValue() : d;
        }
        if (isList(c)) {
            List<Object> out = new ArrayList<>();
            for (Object o : asList(v)) out.add(shape(o, element(t), depth + 1));
            return out;
        }
        if (!own(c) || v == null && depth > 3) return null;
        Map<String, Object> in = v instanceof Map ? (Map<String, Object>) v : new HashMap<>();
        if (v instanceof String && ((String) v).startsWith("{")) in = gson.fromJson((String) v, Map.class);
        if (v instanceof Collection && pageList(c) != null) {
            in.put(name(pageList(c)), v);
            for (Field f : fields(c))
                if (name(f).toLowerCase().matches(".*(count|total)")) in.put(name(f), v instanceof Page ? ((Page) v).total : ((Collection<?>) v).size());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : fields(c)) {
            Object s = in.containsKey(name(f)) && in.get(name(f)) == null ? null : shape(get(in, name(f)), f.getGenericType(), depth + 1);
            if (s != null) out.putIfAbsent(name(f), s);
        }
        return out;
    }

    List<?> asList(Object v) {
        if (v == null) return Collections.emptyList();
        if (v instanceof Collection) return new ArrayList<>((Collection<?>) v);
        if (v instanceof String) {
            String s = ((String) v).trim();
            if (s.isEmpty()) return Collections.emptyList();
            if (s.matches("\\d{4}-\\d\\d-\\d\\d[ \\d:]*")) return Arrays.asList(s.split("[- :]")); // a time as its numbers
            return s.startsWith("[") ? gson.fromJson(s, List.class) : Arrays.asList(s.split(","));
        }
        return Collections.singletonList(v);
    }
}
