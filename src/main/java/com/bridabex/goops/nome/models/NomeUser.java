/*
 * Holds one store user who signs in with a pin, as a mutable bean whose private fields are reached
 * only through getters and setters. Identity, name, pin and role sit beside two sync counters,
 * creation and update times, the device and store, and a removal flag. The class holds no logic of
 * its own, so any rule about these values lives in the code that fills or reads them.
 */
package com.bridabex.goops.nome.models;

import org.threeten.bp.LocalDateTime;

/**
 * A row of the nomeUsers table: a store user who signs in with a pin. Users of type 2 come from
 * the portal and are matched by keyDash; the others are created on the device.
 */
public class NomeUser {
    private String id;
    private String firstName;
    private String lastName;
    private String employeeId;
    private String pin;
    private String role;
    /**
     * Boxed, so the field stays null until set. Unboxing a null getRoleType into an int throws
     * NullPointerException, and the same holds for status.
     */
    private Integer roleType;
    /** A user made on this device is type 1 until the database or the portal gives another type. */
    private Integer type = 1;
    private String keyDash;
    /**
     * A Boolean rather than a boolean, so getIsCreatedByApp can return null, which callers must
     * tell apart from false.
     */
    private Boolean isCreatedByApp;
    private String storeNumber;
    /**
     * Both sync counters are primitive ints, so a new user starts with 0 in each until a setter
     * stores another value.
     */
    private int syncState;
    private int nomeSyncState;
    /**
     * The threetenbp LocalDateTime carries no time zone or offset, and both dates start as null.
     */
    private LocalDateTime createdDate;
    private LocalDateTime updatedDate;
    private String deviceId;
    private Integer status;
    private String userKey;
    /**
     * Primitive, so a new user starts as not removed. The accessor pair isRemoved/setRemoved drops
     * the "is" prefix of the field, which makes the bean property name "removed".
     */
    private boolean isRemoved;

    /**
     * Leaves every field at its default: type is 1, the primitives are 0 or false, and the rest
     * are null. The object is then filled by setters.
     */
    public NomeUser() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEmployeeId() { return employeeId; }
    public void setEmployeeId(String employeeId) { this.employeeId = employeeId; }
    public String getPin() { return pin; }
    public void setPin(String pin) { this.pin = pin; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public Integer getRoleType() { return roleType; }
    public void setRoleType(Integer roleType) { this.roleType = roleType; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getKeyDash() { return keyDash; }
    public void setKeyDash(String keyDash) { this.keyDash = keyDash; }
    public Boolean getIsCreatedByApp() { return isCreatedByApp; }
    public void setIsCreatedByApp(Boolean isCreatedByApp) { this.isCreatedByApp = isCreatedByApp; }
    public String getStoreNumber() { return storeNumber; }
    public void setStoreNumber(String storeNumber) { this.storeNumber = storeNumber; }
    public int getSyncState() { return syncState; }
    public void setSyncState(int syncState) { this.syncState = syncState; }
    public int getNomeSyncState() { return nomeSyncState; }
    public void setNomeSyncState(int nomeSyncState) { this.nomeSyncState = nomeSyncState; }
    public LocalDateTime getCreatedDate() { return createdDate; }
    public void setCreatedDate(LocalDateTime createdDate) { this.createdDate = createdDate; }
    public LocalDateTime getUpdatedDate() { return updatedDate; }
    public void setUpdatedDate(LocalDateTime updatedDate) { this.updatedDate = updatedDate; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getUserKey() { return userKey; }
    public void setUserKey(String userKey) { this.userKey = userKey; }
    public boolean isRemoved() { return isRemoved; }
    public void setRemoved(boolean removed) { this.isRemoved = removed; }
}
