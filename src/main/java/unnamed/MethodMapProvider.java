/*
 * PROVIDER builds, for one object, maps from the keys that MethodCache holds for the object's
 * runtime class to those methods bound to that object. createMethodMap gives one BoundMethod per
 * key, and createMethodSetMap gives a set of BoundSetMethod per key. MethodCache.populateCache
 * fills a class's cache entry the first time that class is seen. Every call returns new maps.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public interface MethodMapProvider
{
	MethodMapProvider PROVIDER = new MethodMapProvider()
	{
		public HashMap<Object, BoundMethod> createMethodMap(Object object)
		{
			Class<?> type = object.getClass();
			HashMap<Object, BoundMethod> methodMap = new HashMap<>();

			HashMap<?, ?> methodsByClass = MethodCache.methods;
			// After populateCache runs, the class is expected to have an entry; an empty entry
			// yields an empty map.
			if (!methodsByClass.containsKey(type))
				MethodCache.populateCache(type);

			Map<?, ?> metaINFO = (Map<?, ?>) methodsByClass.get(type);
			if (metaINFO.isEmpty())
				return methodMap;

			Iterator<? extends Map.Entry<?, ?>> i = metaINFO.entrySet().iterator();

			while (i.hasNext())
			{
				Map.Entry<?, ?> entry = i.next();
				BoundMethod boundMethod = new BoundMethod((Method) entry.getValue(), object);
				methodMap.put(entry.getKey(), boundMethod);
			}

			return methodMap;
		}

		public HashMap<Object, Set<BoundSetMethod>> createMethodSetMap(Object object)
		{
			Class<?> type = object.getClass();
			HashMap<Object, Set<BoundSetMethod>> methodSetMap = new HashMap<>();

			HashMap<?, ?> methodSetsByClass = MethodCache.methodSets;
			if (!methodSetsByClass.containsKey(type))
				MethodCache.populateCache(type);

			Map<?, ?> setMetaInfo = (Map<?, ?>) methodSetsByClass.get(type);
			if (setMetaInfo.isEmpty())
				return methodSetMap;

			Iterator<? extends Map.Entry<?, ?>> i = setMetaInfo.entrySet().iterator();

			while (i.hasNext())
			{
				Map.Entry<?, ?> entry = i.next();
				HashSet<BoundSetMethod> boundMethodSet = new HashSet<>();

				// Each method in the key's set is wrapped separately, with the same target object.
				Iterator<?> j = ((Set<?>) entry.getValue()).iterator();
				Method currentMethod;

				while (j.hasNext())
				{
					currentMethod = (Method) j.next();
					boundMethodSet.add(new BoundSetMethod(currentMethod, object));
				}

				methodSetMap.put(entry.getKey(), boundMethodSet);
			}

			return methodSetMap;
		}
	};

	Map<Object, BoundMethod> createMethodMap(Object paramObject);

	Map<Object, Set<BoundSetMethod>> createMethodSetMap(Object paramObject);
}
