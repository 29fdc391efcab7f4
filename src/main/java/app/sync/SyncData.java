/*
 * Holds one sync run's results and outcome as plain fields with getters and setters; no method
 * here checks, combines or resets them. The error fields (lastError, errorCode, warning) go with
 * the flags, and the id, label and status strings are set by the steps. The portal, EPC, brand,
 * role and inventory fields carry server data between steps. parallelSteps has no setter: it is
 * one list for the whole run, and SyncOperation adds each parallel step's Job to it.
 */
package app.sync;

import app.inventory3.InventoryReport;
import app.inventory3.InventoryTemplate;
import com.bridabex.goops.database.entity.sync.BrandSyncWrapper;
import com.bridabex.goops.database.entity.sync.SyncWrapper;
import com.bridabex.goops.database.entity.sync.portal.PortalData;
import com.bridabex.goops.nome.models.EPCResponse;
import com.bridabex.goops.nome.models.PortalResponse;
import com.bridabex.goops.nome.models.RolesData;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * State shared by all operations of one sync run: each Get operation stores what the server sent,
 * the matching Save operation reads it, and the flags tell OfflineDataManager whether to go on.
 * complete marks an error, finished stops the run quietly, cancelled restarts it.
 */
public class SyncData {

    /**
     * All four flags start false and only the steps' setter calls change them; since nothing here
     * clears them, a flag set once stays set for the rest of the run.
     */
    private boolean complete;
    private boolean finished;
    private boolean cancelled;
    private boolean successful;
    /**
     * Starts as an empty string rather than null, so it can be read before any error is recorded;
     * errorCode stays null until a step sets one.
     */
    private String lastError = "";
    private Integer errorCode;
    /**
     * Null until a step records a warning.
     */
    private String warning;

    /**
     * These identifiers and labels start null and are plain values the steps write and read; this
     * class attaches no rule to them.
     */
    private String lastSyncId;
    private String currentSyncId;
    private String lastUpdateId;
    private String roleCode;
    private String status;
    private String syncLabel;

    /**
     * Brand, location and role portal data each have their own field, so steps filling them do not
     * overwrite one another.
     */
    private PortalResponse<PortalData> brandPortal;
    private PortalResponse<PortalData> locationPortal;
    private PortalResponse<PortalData> rolePortal;
    private EPCResponse epcResponse;
    private BrandSyncWrapper brandSync;
    private SyncWrapper syncWrapper;
    private RolesData roles;

    /**
     * The inventory fields (categories, attributes, date range, store and items) start null until
     * a step sets them.
     */
    private List<InventoryReport> categories;
    private Map<String, String> attributes;
    private Date startDate;
    private Date endDate;
    private String storeId;
    private List<InventoryTemplate> items;

    /** The steps running in parallel that were started so far; a step that reads their results waits for them. */
    private final List<Job> parallelSteps = new ArrayList<>();

    /**
     * A setter replaces the field outright and never merges, so two steps writing the same field
     * leave only the later value.
     */
    public boolean isComplete() { return complete; }
    public void setComplete(boolean complete) { this.complete = complete; }

    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    public boolean isSuccessful() { return successful; }
    public void setSuccessful(boolean successful) { this.successful = successful; }

    public String getLastError() { return lastError; }
    public void setLastError(String lastError) { this.lastError = lastError; }

    public Integer getErrorCode() { return errorCode; }
    public void setErrorCode(Integer errorCode) { this.errorCode = errorCode; }

    public String getWarning() { return warning; }
    public void setWarning(String warning) { this.warning = warning; }

    public String getLastSyncId() { return lastSyncId; }
    public void setLastSyncId(String lastSyncId) { this.lastSyncId = lastSyncId; }

    public String getCurrentSyncId() { return currentSyncId; }
    public void setCurrentSyncId(String currentSyncId) { this.currentSyncId = currentSyncId; }

    public String getLastUpdateId() { return lastUpdateId; }
    public void setLastUpdateId(String lastUpdateId) { this.lastUpdateId = lastUpdateId; }

    public String getRoleCode() { return roleCode; }
    public void setRoleCode(String roleCode) { this.roleCode = roleCode; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getSyncLabel() { return syncLabel; }
    public void setSyncLabel(String syncLabel) { this.syncLabel = syncLabel; }

    public PortalResponse<PortalData> getBrandPortal() { return brandPortal; }
    public void setBrandPortal(PortalResponse<PortalData> brandPortal) { this.brandPortal = brandPortal; }

    public PortalResponse<PortalData> getLocationPortal() { return locationPortal; }
    public void setLocationPortal(PortalResponse<PortalData> locationPortal) { this.locationPortal = locationPortal; }

    public PortalResponse<PortalData> getRolePortal() { return rolePortal; }
    public void setRolePortal(PortalResponse<PortalData> rolePortal) { this.rolePortal = rolePortal; }

    public EPCResponse getEpcResponse() { return epcResponse; }
    public void setEpcResponse(EPCResponse epcResponse) { this.epcResponse = epcResponse; }

    public BrandSyncWrapper getBrandSync() { return brandSync; }
    public void setBrandSync(BrandSyncWrapper brandSync) { this.brandSync = brandSync; }

    public SyncWrapper getSyncWrapper() { return syncWrapper; }
    public void setSyncWrapper(SyncWrapper syncWrapper) { this.syncWrapper = syncWrapper; }

    public RolesData getRoles() { return roles; }
    public void setRoles(RolesData roles) { this.roles = roles; }

    public List<InventoryReport> getCategories() { return categories; }
    public void setCategories(List<InventoryReport> categories) { this.categories = categories; }

    public Map<String, String> getAttributes() { return attributes; }
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }

    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }

    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }

    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }

    /**
     * Returns the list itself, not a copy, so a Job added through it is seen by every later step.
     * startOperationAsync copies it before joining, so a step waits only for the parallel steps
     * started before it.
     */
    public List<Job> getParallelSteps() { return parallelSteps; }

    public List<InventoryTemplate> getItems() { return items; }
    public void setItems(List<InventoryTemplate> items) { this.items = items; }
}
