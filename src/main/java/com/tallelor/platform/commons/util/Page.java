/*
 * Serializable snapshot of one page of a larger result: total record count, start and end
 * positions, and the page's collection. Values are stored as passed, with no check that the
 * positions fall inside the total or match the collection's size.
 */
package com.tallelor.platform.commons.util;

import java.io.Serializable;
import java.util.Collection;

/**
 * This class represents a page of a paged collection of domain objects.
 * 
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int totalNoOfRecords = 0;
    private int startPosition = 0;
    private int endPosition = 0;
    private Collection pageData = null;
    
    public Page(
        int totalNoOfRecords, int startPosition, int endPosition, 
        Collection pageData) {
        
        this.totalNoOfRecords = totalNoOfRecords;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.pageData = pageData;
       
    }

    /**
     * @return Returns the endPosition.
     */
    public int getEndPosition() {
        return endPosition;
    }
    /**
     * @return Returns the pageData.
     */
    public Collection getPageData() {
        return pageData;
    }
    /**
     * @return Returns the startPosition.
     */
    public int getStartPosition() {
        return startPosition;
    }
    /**
     * @return Returns the totalNoOfRecords.
     */
    public int getTotalNoOfRecords() {
        return totalNoOfRecords;
    }
    /**
     * @param pageData The pageData to set.
     */
    public void setPageData(Collection pageData) {
        // Replaces only the data; the count and positions from the constructor stay unchanged, so
        // they must still describe the new collection.
        this.pageData = pageData;
    }
}
