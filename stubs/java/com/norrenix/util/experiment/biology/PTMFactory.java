/*
 * Stand-in for the maker's utilities (com.norrenix.util), which no registry serves: the known PTMs, read from the
 * resource ptm_factory.txt (name, mass, targeted residues, tab separated).
 */
package com.norrenix.util.experiment.biology;

import com.norrenix.util.preferences.ModificationProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The known PTMs by name.
 */
public class PTMFactory {

    private static PTMFactory instance;
    private final Map<String, PTM> ptms = new HashMap<>();

    private PTMFactory() throws IOException {
        reloadFactory();
    }

    public static synchronized PTMFactory getInstance() throws IOException {
        if (instance == null) {
            instance = new PTMFactory();
        }
        return instance;
    }

    /**
     * Reads the known PTMs again from the resource.
     */
    public void reloadFactory() throws IOException {
        ptms.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PTMFactory.class.getResourceAsStream("/ptm_factory.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                final String[] fields = line.split("\t");
                final ArrayList<AminoAcid> residues = new ArrayList<>();
                for (char letter : fields[2].toCharArray()) {
                    residues.add(AminoAcid.getAminoAcid(letter));
                }
                final AminoAcidPattern pattern = new AminoAcidPattern();
                pattern.setTargeted(0, residues);
                ptms.put(fields[0], new PTM(0, fields[0], Double.parseDouble(fields[1]), pattern));
            }
        }
    }

    public boolean containsPTM(String name) {
        return ptms.containsKey(name);
    }

    /**
     * Numbers every modification of the profile from 1, fixed ones first.
     */
    public void setSearchedOMSSAIndexes(ModificationProfile profile) {
        int index = 1;
        for (String name : profile.getAllModifications()) {
            profile.setOmssaIndex(name, index++);
        }
    }
}
