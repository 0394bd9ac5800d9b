/*
 * Stores Java objects in Elasticsearch as JSON and reads them back, using Jackson to convert
 * between the two in both directions. Indexing a single document or a bulk batch, and deleting by
 * id, all request a refresh so the change can be searched at once; delete-by-query does not. Every
 * lookup by field goes through the search overloads, and each of these ends in the ten-argument
 * search, which applies the filter, size, offset and sort and then maps each hit to the requested
 * class. The client and mapper come either from Spring field injection or from the two-argument
 * constructor.
 */
package com.drarozo.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkRequestBuilder;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.count.CountResponse;
import org.elasticsearch.action.delete.DeleteRequestBuilder;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.deletebyquery.DeleteByQueryResponse;
import org.elasticsearch.action.deletebyquery.IndexDeleteByQueryResponse;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexRequestBuilder;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchRequestBuilder;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.client.Client;
import org.elasticsearch.index.query.FilterBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

@Controller
public class ElasticPersistenceService {
	/**
	 * Only search and count write to this logger, both at info level.
	 */
	private static Logger logger = Logger.getLogger(ElasticPersistenceService.class.getName());
	
	@Autowired
	private Client client;
	
	@Autowired
	private ObjectMapper mapper;
	
	/**
	 * Spring calls this constructor and then fills client and mapper through the Autowired fields.
	 */
	public ElasticPersistenceService() {
	}
	
	/**
	 * Supplies the client and mapper directly, without field injection.
	 */
	public ElasticPersistenceService(Client client, ObjectMapper mapper) {
		this.client = client;
		this.mapper = mapper;
	}
	
	/**
	 * Passing a null id lets Elasticsearch generate one, and the id it assigned is returned either
	 * way.
	 */
	public String save(String indexName, String typeName, String id, String parent, Object source) {
		IndexRequestBuilder request = prepareIndexBuilder(indexName, typeName, id, parent, source);
		IndexResponse response = request.execute().actionGet();
		return response.getId();
	}
	
	/**
	 * A null or empty list returns null, not an empty list. Every source is indexed with a
	 * generated id, and the ids come back in the order of the bulk items.
	 */
	public List<String> bulkSave(String indexName, String typeName, String parent, List<Object> sourceList) {
		if (sourceList == null || sourceList.size() == 0) {
			return null;
		}
		BulkRequestBuilder bulkRequest = client.prepareBulk();
		for (Object source : sourceList) {
			IndexRequestBuilder request = prepareIndexBuilder(indexName, typeName, null, parent, source);
			bulkRequest.add(request);
		}
		BulkResponse bulkResponse = bulkRequest.execute().actionGet();
		List<String> response = new ArrayList<String>();
		for (BulkItemResponse itemResponse : bulkResponse.getItems()) {
			response.add(itemResponse.getId());
		}			
		return response;
	}

	/**
	 * Any Jackson failure is rethrown unchecked. The four branches choose whether to pass an id
	 * and whether to call setParent; for example, id "7" with a null parent uses
	 * prepareIndex(index, type, "7") and no parent. Each request carries setRefresh(true).
	 */
	private IndexRequestBuilder prepareIndexBuilder(String indexName,
			String typeName, String id, String parent, Object source) {
		String json = null;
		try {
			json = mapper.writeValueAsString(source);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		IndexRequestBuilder request = null;
		if (id == null) {
			if (parent == null) {
				request = client.prepareIndex(indexName, typeName).setSource(json).setRefresh(true);
			} else {
				request = client.prepareIndex(indexName, typeName).setParent(parent).setSource(json).setRefresh(true);
			}
		} else {
			if (parent == null) {
				request = client.prepareIndex(indexName, typeName, id).setSource(json).setRefresh(true);
			} else {
				request = client.prepareIndex(indexName, typeName, id).setParent(parent).setSource(json).setRefresh(true);
			}
		}
		return request;
	}
	
	/**
	 * A null or empty list returns null. The refresh is set once on the whole bulk request rather
	 * than on each delete.
	 */
	public List<String> bulkDelete(String indexName, String typeName, List<String> idList) {
		if (idList == null || idList.size() == 0) {
			return null;
		}
		BulkRequestBuilder bulkRequest = client.prepareBulk();
		for (String id : idList) {			
			DeleteRequestBuilder request = client.prepareDelete(indexName, typeName, id);
			bulkRequest.add(request);
		}
		BulkResponse bulkResponse = bulkRequest.setRefresh(true).execute().actionGet();
		List<String> response = new ArrayList<String>();
		for (BulkItemResponse itemResponse : bulkResponse.getItems()) {
			response.add(itemResponse.getId());
		}			
		return response;
	}
	
	/**
	 * The list holds index names from the per-index responses, not ids of deleted documents.
	 * Unlike the other deletes, no refresh is requested here.
	 */
	public List<String> deleteByQuery(String indexName, String typeName, QueryBuilder query) {
		DeleteByQueryResponse response = client.prepareDeleteByQuery(new String[]{indexName})
			.setTypes(typeName).setQuery(query).execute().actionGet();
		List<String> responseList = new ArrayList<String>();
		for (IndexDeleteByQueryResponse itemResponse : response) {
			responseList.add(itemResponse.getIndex());
		}
		return responseList;
	}

	/**
	 * Refreshes after the delete and returns the id echoed in the response.
	 */
	public String delete(String indexName, String typeName, String id) {
		DeleteResponse response = client.prepareDelete(indexName, typeName, id)
			.setRefresh(true).execute().actionGet();
		return response.getId();
	}

	/**
	 * The type name is the class's simple name, so a class named Order is looked up in type
	 * "Order" with field "id".
	 */
	public <T> T getEntityById(Class<T> clazz, String index, String id) {
		return getEntityByField(clazz, index, clazz.getSimpleName(), "id", id);
	}
	
	public <T> T getEntityByField(Class<T> clazz, String index, String field, String id) {
		return getEntityByField(clazz, index, clazz.getSimpleName(), field, id);
	}

	/**
	 * A blank value returns null without querying. A term query is not analyzed, so the value has
	 * to equal the indexed term exactly. Only the first hit is returned, taken from at most 1000
	 * results.
	 */
	public <T> T getEntityByField(Class<T> clazz, String index, String type, String field, String id) {
		if (StringUtils.isBlank(id)) {
			return null;
		}
		QueryBuilder query = QueryBuilders.termQuery(field, id);
		List<T> entities = search(index, type, clazz, query);
		if (entities != null && entities.size() > 0) {
			return entities.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns null when no document has the id; deserialization failures are rethrown unchecked.
	 */
	public <T> T get(String indexName, String typeName, String id, Class<T> clazz) {
		// Fetches directly by id rather than running a search.
		GetResponse response = client.prepareGet(indexName, typeName, id)
			.execute().actionGet();
		if (!response.isExists()) {
			return null;
		}
		try {
			return mapper.readValue(response.getSourceAsString(), clazz);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * In the shorter overloads, -1 for size or from and null for sort tell the full search to use
	 * its defaults.
	 */
	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query) {
		return search(indexName, typeName, clazz, query, null);
	}
	
	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query,
			FilterBuilder filter) {
		return search(indexName, typeName, clazz, query, filter, -1, -1, null, null);
	}
	
	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query,
			FilterBuilder filter, int size) {
		return search(indexName, typeName, clazz, query, filter, size, -1, null, null);
	}
	
	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query,
			FilterBuilder filter, int size, int from) {
		return search(indexName, typeName, clazz, query, filter, size, from, null, null);
	}
	
	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query,
			FilterBuilder filter, int size, String sortColumn, SortOrder sortOrder) {
		return search(indexName, typeName, clazz, query, filter, size, -1, sortColumn, sortOrder);
	}

	public <T> List<T> search(String indexName, String typeName, Class<T> clazz, QueryBuilder query,
			FilterBuilder filter, int size, int from, String sortColumn, SortOrder sortOrder) {
		List<T> searchList = new ArrayList<T>();
		SearchRequestBuilder requestBuilder = client.prepareSearch(new String[]{indexName})
			.setTypes(typeName)
			.setSearchType(SearchType.DFS_QUERY_THEN_FETCH).setQuery(query);
		if (filter != null) {
			requestBuilder = requestBuilder.setPostFilter(filter);
		}
		// A size of zero or less falls back to 1000, so callers that omit size get at most 1000
		// hits.
		if (size > 0) {
			requestBuilder = requestBuilder.setSize(size);
		} else {
			// Default to a thousand records
			requestBuilder.setSize(1000);
		}
		// A from of zero or less leaves the offset at its default, which is the first hit.
		if (from > 0) {
			requestBuilder = requestBuilder.setFrom(from);
		}
		// The sort is added only when a column is given; sortOrder is passed along as it is.
		if (sortColumn != null) {
			requestBuilder.addSort(sortColumn, sortOrder);
		}
		SearchResponse response = requestBuilder.execute().actionGet();
		SearchHits hits = response.getHits();
		try {
			// When more than 1000 documents match, the total and the requested size are logged,
			// but only this page of hits is returned.
			if (hits.getTotalHits() > 1000) {
				logger.info(" Query on Index [" + indexName + "] type [" + typeName + "] size [" + hits.getTotalHits() + "] Query size rquested [" + size +"]");
			}
			for (SearchHit hit : hits.getHits()) {
				// If any single hit fails to map to clazz, the whole search fails with an
				// unchecked exception.
				searchList.add(mapper.readValue(hit.getSourceAsString(), clazz));
			}
			return searchList;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Gives callers the underlying client for operations this class does not wrap.
	 */
	public Client getClient() {
		return client;
	}
	
	public int count(String indexName, String typeName, QueryBuilder query) {
		CountResponse countResponse = client.prepareCount(indexName).setTypes(typeName)
			  .setQuery(query).execute().actionGet();
		// The long count is narrowed to int.
		int size = (int) countResponse.getCount();
		logger.info("Query Count : "+size);
		return size;
	}
}
