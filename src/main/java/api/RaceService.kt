package api

interface RaceService
