/*
 * Child holds one child profile in memory and maps it to and from two Cupboard tables: the main
 * table (ChildScheme) and a change table (ChildForChangeScheme). Every static helper works through
 * a DatabaseCompartment that the caller passes in. Rows are found either by the local `_id` key or
 * by the server `id` column, and the method names show which. `update` and `putToChange` first
 * look up the stored row by server id and copy its `_id`, so the following put overwrites that row
 * instead of adding a second one. `erase` and `delete` also remove favourite rows whose babyId
 * matches.
 */
package com.syterix.playmamalite1.data.db.datas;

import android.database.Cursor;

import com.syterix.playmamalite1.data.api.response.ResponseChild;
import com.syterix.playmamalite1.data.db.schemes.ChildForChangeScheme;
import com.syterix.playmamalite1.data.db.schemes.ChildScheme;
import com.syterix.playmamalite1.data.db.schemes.FaveGameItemScheme;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Child {

    /**
     * Local row key; it is null for objects built by `fromRest`. Because it is final, `update` and
     * `putToChange` set the key on the scheme instead of on this object.
     */
    public final Long _id;
    /**
     * Server id, stored in the `id` column. The `*ByServerId*` lookups, `deleteFromChange` and
     * `equals` use it; it is unboxed to long there, so it must not be null.
     */
    public Long id;
    public String name;
    public Integer age;
    public String sex;
    public Integer skills;

    /**
     * The scheme constructors below do not fill this or `addButton`; they change only through
     * their setters.
     */
    public boolean active;

    public boolean addButton;

    public String owner;
    public String photoPath;
    public long changeTimestamp;

    public Child(Long _id, Long id, String name, Integer age, String sex, Integer skills) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.age = age;
        this.sex = sex;
        this.skills = skills;
    }

    /**
     * Copies every stored column, including owner, photo path and timestamp, which the
     * six-argument constructor leaves at their defaults.
     */
    public Child(ChildScheme childScheme, DatabaseCompartment db) {

        _id = childScheme._id;
        id = childScheme.id;
        name = childScheme.name;
        age = childScheme.age;
        sex = childScheme.sex;
        skills = childScheme.skills;
        owner = childScheme.owner;
        photoPath = childScheme.photoPath;
        changeTimestamp = childScheme.changeTimestamp;
    }

    public Child(ChildForChangeScheme childForChangeScheme, DatabaseCompartment db) {
        _id = childForChangeScheme._id;
        id = childForChangeScheme.id;
        name = childForChangeScheme.name;
        age = childForChangeScheme.age;
        sex = childForChangeScheme.sex;
        skills = childForChangeScheme.skills;
        owner = childForChangeScheme.owner;
        photoPath = childForChangeScheme.photoPath;
        changeTimestamp = childForChangeScheme.changeTimestamp;
    }

    private static Child from(ChildScheme childScheme, DatabaseCompartment compartment) {
        return new Child(childScheme, compartment);
    }

    private static Child from(ChildForChangeScheme childForChangeScheme, DatabaseCompartment compartment) {
        return new Child(childForChangeScheme, compartment);
    }

    /**
     * The local `_id` stays null, so `put` with this object adds a new row; `update` instead
     * matches the existing row by server id.
     */
    public static Child fromRest(ResponseChild responseChild) {
        return new Child(null, Long.valueOf(responseChild.getId()), responseChild.getName(),
                Integer.valueOf(responseChild.getAge()),
                responseChild.getSex(), Integer.valueOf(responseChild.getSkills()));
    }

    public static void put(List<Child> children, DatabaseCompartment compartment) {
        for (Child child : children) {
            put(child, compartment);
        }
    }

    public static void put(Child child, DatabaseCompartment compartment) {
        // Stamps the caller's object with the current time before it is converted, so the caller
        // sees the same timestamp that is stored.
        child.setChangeTimestamp(System.currentTimeMillis());
        compartment.put(ChildScheme.from(child));
    }

    /**
     * Unlike `put`, this leaves the timestamp unchanged. Reusing the `_id` of the change row with
     * the same server id means that calling it again for one child replaces that row rather than
     * duplicating it.
     */
    public static void putToChange(Child child, DatabaseCompartment compartment) {
        Child childInDb = getByServerIdFromChange(child.id, compartment);
        ChildForChangeScheme scheme = ChildForChangeScheme.from(child);
        if (childInDb != null) {
            scheme._id = childInDb._id;
        }

        compartment.put(scheme);
    }


    /**
     * Opens a cursor over the whole table only to read its row count, then closes it.
     */
    public static long getCount(DatabaseCompartment compartment) {
        Cursor c = compartment.query(ChildScheme.class).getCursor();
        long count = c.getCount();
        c.close();
        return count;
    }

    public static long getCountForChange(DatabaseCompartment compartment) {
        Cursor c = compartment.query(ChildForChangeScheme.class).getCursor();
        long count = c.getCount();
        c.close();
        return count;
    }
    /**
     * This uses the same server-id matching as putToChange, but on the main table. The change
     * table's row with this server id is replaced only when it exists. A child missing there is
     * not added.
     */
    public static void update(Child child, DatabaseCompartment compartment) {
        Child childInDb = getByServerId(child.id, compartment);
        // The timestamp is set before `ChildScheme.from`, so the main row carries it, and any
        // mirrored change row gets the same value from the same object.
        child.setChangeTimestamp(System.currentTimeMillis());
        ChildScheme scheme = ChildScheme.from(child);
        if (childInDb != null) {
            scheme._id = childInDb._id;
        }

        compartment.put(scheme);
        if (isExistForChange(child.id, compartment)) {
            putToChange(child, compartment);
        }
    }

    /**
     * No lookup by server id is done here, so the child's own `_id` alone decides which change row
     * is replaced.
     */
    public static void updateToChange(Child child, DatabaseCompartment compartment) {
        compartment.put(ChildForChangeScheme.from(child));

    }

    public static void erase(DatabaseCompartment compartment) {
        // Comparing `_id >= 0` matches every row with a non-negative key, and favourites for all
        // children are cleared with them.
        compartment.delete(ChildScheme.class, "_id >= ?", "0");
        compartment.delete(FaveGameItemScheme.class, "babyId >= ?", "0");
    }

    public static void eraseForChange(DatabaseCompartment compartment) {
        compartment.delete(ChildForChangeScheme.class, "_id >= ?", "0");
    }

    /**
     * The id here is the local `_id`. Favourites are removed where babyId equals that same local
     * key.
     */
    public static void delete(long id, DatabaseCompartment compartment) {
        compartment.delete(ChildScheme.class, "_id = ?", String.valueOf(id));
        compartment.delete(FaveGameItemScheme.class, "babyId = ?", String.valueOf(id));
    }

    /**
     * This matches the server `id` column, not `_id` as `delete` does, so every change row with
     * that server id is removed.
     */
    public static void deleteFromChange(long id, DatabaseCompartment compartment) {
        compartment.delete(ChildForChangeScheme.class, "id = ?", String.valueOf(id));
    }

    public static Child get(long id, DatabaseCompartment compartment) {
        ChildScheme childScheme = compartment.query(ChildScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();

        return childScheme == null ? null : from(childScheme, compartment);
    }

    public static Child getFromChange(long id, DatabaseCompartment compartment) {
        ChildForChangeScheme childScheme = compartment.query(ChildForChangeScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();

        return childScheme == null ? null : from(childScheme, compartment);
    }

    /**
     * Same as `get`, but the query is on the server `id` column, giving null when no row has it.
     */
    public static Child getByServerId(long id, DatabaseCompartment compartment) {
        ChildScheme childScheme = compartment.query(ChildScheme.class)
                .withSelection("id = ?", String.valueOf(id))
                .get();
        return childScheme == null ? null : from(childScheme, compartment);
    }

    public static Child getByServerIdFromChange(long id, DatabaseCompartment compartment) {
        ChildForChangeScheme childScheme = compartment.query(ChildForChangeScheme.class)
                .withSelection("id = ?", String.valueOf(id))
                .get();
        return childScheme == null ? null : from(childScheme, compartment);
    }

    private static boolean isExist(long id, DatabaseCompartment compartment) {
        Cursor c = compartment.query(ChildScheme.class)
                .withSelection("id = ?", String.valueOf(id))
                .getCursor();
        int count = c.getCount();
        c.close();
        return count > 0;
    }

    private static boolean isExistForChange(long id, DatabaseCompartment compartment) {
        Cursor c = compartment.query(ChildForChangeScheme.class)
                .withSelection("id = ?", String.valueOf(id))
                .getCursor();
        int count = c.getCount();
        c.close();
        return count > 0;
    }

    public static List<Child> getAll(DatabaseCompartment compartment) {
        List<ChildScheme> childSchemes = compartment.query(ChildScheme.class).list();
        List<Child> children = new ArrayList<Child>(childSchemes.size());

        for (ChildScheme childScheme : childSchemes) {
            children.add(from(childScheme, compartment));
        }
        return children;
    }

    public static List<Child> getAllFromChange(DatabaseCompartment compartment) {
        List<ChildForChangeScheme> childSchemes = compartment.query(ChildForChangeScheme.class).list();
        List<Child> children = new ArrayList<Child>(childSchemes.size());

        for (ChildForChangeScheme childScheme : childSchemes) {
            children.add(from(childScheme, compartment));
        }
        return children;
    }

    /**
     * Takes whatever row the query returns first and then deletes by its server id. If several
     * change rows share that id, all of them are removed, but only one is returned. An empty table
     * gives null.
     */
    public static Child getFirstFromChangeAndDelete(DatabaseCompartment compartment) {
        List<ChildForChangeScheme> childSchemes = compartment.query(ChildForChangeScheme.class).list();
        Child child = null;
        if (childSchemes.size() > 0) {
            child = from(childSchemes.get(0), compartment);
            deleteFromChange(child.id, compartment);
        }
        return child;
    }

    /**
     * The owner column must equal `name` exactly; when nothing matches, the result is an empty
     * list, not null.
     */
    public static List<Child> getByOwner(String name, DatabaseCompartment compartment) {
        List<ChildScheme> childSchemes = compartment.query(ChildScheme.class).withSelection("owner = ?", name).list();
        List<Child> children = new ArrayList<Child>(childSchemes.size());
        for (ChildScheme childScheme : childSchemes) {
            children.add(from(childScheme, compartment));
        }
        return children;
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setChangeTimestamp(long changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    /**
     * Only the server id is compared: two children with null ids are equal, and `_id`, name and
     * the other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Child)) return false;

        Child child = (Child) o;

        if (id != null ? !id.equals(child.id) : child.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, on the server id alone.
        return id != null ? id.hashCode() : 0;
    }
}
